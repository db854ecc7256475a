/*
 * Shows one grid cell per video tool and answers a tap with a storage permission request.
 * rv_action is bound in onCreateView and cleared in onDestroyView, so it is usable only between
 * those two calls; onViewCreated fills it. onItemClick sends the request through an RxJava chain
 * to a CallbackConsumer that holds this fragment and the tapped tool. The static startFfmpegAction
 * opens a tool's screen with a given video path.
 */
package com.dorronor.zmt.ui.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.ToolAdapter;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.dorronor.zmt.R;

import handlers.CallbackConsumer;

import listener.OnItemClickListener;

import permission.PermissionRequester;
import permission.PermissionTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import app.video.VideoFunction;

import java.util.Arrays;
import java.util.Objects;

public class HomeFragment extends BaseFragment implements OnItemClickListener {
    public static final int initialIndex = 0;

    @BindView(R.id.rv_action)
    public RecyclerView rv_action;

    public Unbinder unbinder;
    public ToolAdapter adapter;
    /**
     * Both storage permissions are requested on every tap, whatever the tool.
     */
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
            .READ_EXTERNAL_STORAGE};

    public HomeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rv_action.setLayoutManager(layoutManager);
        adapter = new ToolAdapter(getContext());
        rv_action.setAdapter(adapter);
        // values() returns the constants in declaration order, which becomes the cell order, and
        // the cast in onItemClick holds because every item is a VideoFunction.
        adapter.setData(Arrays.asList(VideoFunction.values()));
        adapter.setOnListItemClickListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Light status bar font here; it is reapplied on each resume because MineFragment sets
        // dark font on the same window.
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rv_action so the fragment keeps no reference to the destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(Object o, int position) {
        VideoFunction item = (VideoFunction) o;
        FragmentActivity activity = getActivity();
        String[] permissions = storagePermissions;
        PermissionRequester requester = new PermissionRequester(activity);
        // Run the permission request on a single trigger value and subscribe to its result
        Object trigger = PermissionRequester.TRIGGER;
        Observable justSource = Observable.just(trigger);
        ObservableSource source = new PermissionTransformer(requester, permissions).apply(justSource);
        // Throws NullPointerException with this message if the transformer returns null, before
        // anything is subscribed.
        Objects.requireNonNull(source, "source is null");
        // Sources that are not already an Observable are wrapped so they can be subscribed to.
        Observable observable = Observable.wrap(source);
        CallbackConsumer consumer = new CallbackConsumer(this, item);
        observable.subscribe(consumer);
    }

    public static void startFfmpegAction(HomeFragment homeFragment, VideoFunction videoFunction, String videoPath) {
        try {
            // The target activity comes from the tool, and it gets the path, title and ffmpeg
            // action as extras under these exact keys.
            Intent intent = new Intent(homeFragment.getContext(), videoFunction.getActionClass());
            intent.putExtra("VIDEO_PATH", videoPath);
            intent.putExtra("TITLE", videoFunction.getTitle());
            intent.putExtra("ffmpeg_action", videoFunction.getFfmpegAction());
            // Any exception, such as a null context once the fragment is detached, is caught and
            // printed, so the call returns without opening anything.
            homeFragment.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
