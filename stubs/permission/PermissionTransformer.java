package permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Stand-in for the transformer of RxPermissions.ensure(String...) (RxPermissions is not served
 * here), under the name the code uses: each item of the upstream (PermissionRequester.TRIGGER)
 * starts a request of the permissions, and the result, true when all are granted, goes
 * downstream.
 */
public class PermissionTransformer implements ObservableTransformer<Object, Boolean> {
    private final PermissionRequester requester;
    private final String[] permissions;

    public PermissionTransformer(PermissionRequester requester, String[] permissions) {
        this.requester = requester;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<Object> upstream) {
        return upstream.flatMap(trigger -> requester.request(permissions));
    }
}
