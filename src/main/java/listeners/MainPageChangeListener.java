package listeners;

import androidx.viewpager.widget.ViewPager;

import com.dorronor.zmt.ui.activity.MainActivity;

/**
 * A swipe to another page of the main screen selects that page's bottom tab.
 */
public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
