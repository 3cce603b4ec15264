/*
 * Supplies the support page of the main screen's pager; MainScreenTest finds this view as the
 * pager's child 0, a TextView holding the contactus string.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tvremotetvdostv.tvirremotecontrolneuf.R;

/**
 * Page "Main" of MainActivity: the support text.
 */
public class SupportTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False leaves attaching the view to its host; container only supplies layout parameters.
        return inflater.inflate(R.layout.tab_support, container, false);
    }
}
