/*
 * Supplies the second pager page, whose single button starts GoToRemote. The fragment is its own
 * click listener, so onClick serves only that button and never checks which view fired.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tvremotetvdostv.tvirremotecontrolneuf.R;

/**
 * Page "TV Brands" of MainActivity: its button opens the brand list, GoToRemote.
 */
public class TvBrandListFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_tv_brands, container, false);
        // Without this registration the button shows but does nothing.
        view.findViewById(R.id.brandsButton).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is the hosting MainActivity while the fragment is attached; MainScreenTest
        // expects GoToRemote as the next started activity.
        startActivity(new Intent(getActivity(), GoToRemote.class));
    }
}
