package base;

import androidx.fragment.app.Fragment;

/**
 * Base of the home and login pages.
 */
public abstract class BaseFragment extends Fragment {
}
