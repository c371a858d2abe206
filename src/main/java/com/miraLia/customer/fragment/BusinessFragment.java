/*
 * Hosts a three-page ViewPager of call, grab-listing and reservation child fragments and keeps
 * three tab TextViews in step with it. onCreateView binds the views, then init builds the pages,
 * wires a FragmentPagerAdapter and a page-change listener. Tab clicks go through onViewClicked,
 * which moves the pager and sets the selected states directly. The fragments array and the three
 * typed child fields are shared by init, the adapter and onResume, which hands this fragment's
 * arguments on to a child.
 */
package com.miraLia.customer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miraLia.R;
import com.miraLia.base.BaseFragment;
import com.miraLia.util.LogUtils;

public class BusinessFragment extends BaseFragment {


    @BindView(R.id.vp_business)
    ViewPager vpBusiness;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.tv_grab_listing_BusinessFragment)
    TextView tvGrabListing;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are null after that.
     */
    Unbinder unbinder;
    CallFragment callFragment;
    GrabListingFragment grabListingFragment;
    ReservationFragment reservationFragment;

    /**
     * Indexed by pager position: 0 call, 1 grab listing, 2 reservation. getItem and getCount read
     * it, and instantiateItem overwrites entries with the instances the FragmentManager actually
     * returns.
     */
    Fragment[] fragments = new Fragment[3];

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not applied from
        // the layout file.
        View view = inflater.inflate(R.layout.fragment_business, null);
        unbinder = ButterKnife.bind(this, view);
        // init reads the bound views, so it must come after bind.
        init();
        return view;
    }

    private void init() {
        callFragment = new CallFragment();
        fragments[0] = callFragment;
        grabListingFragment = new GrabListingFragment();
        fragments[1] = grabListingFragment;
        reservationFragment = new ReservationFragment();
        fragments[2] = reservationFragment;
        // Page 0 is the starting page, so only tvCall starts out selected.
        vpBusiness.setCurrentItem(0);
        tvCall.setSelected(true);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager fm = getChildFragmentManager();
        // A limit of 2 keeps all three pages alive together, so switching tabs does not destroy
        // them and the stored references keep pointing at live fragments.
        vpBusiness.setOffscreenPageLimit(2);
        vpBusiness.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the FragmentManager has no existing fragment for this position.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super can return a fragment the FragmentManager restored instead of the one from
                // getItem. The array and typed fields are replaced with it so onResume reaches the
                // attached instance.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                // Every position other than 0 and 1 falls to the else branch, which relies on
                // getCount being 3.
                if (position == 0) {
                    callFragment = (CallFragment) fragment;
                } else if (position == 1) {
                    grabListingFragment = (GrabListingFragment) fragment;
                } else {
                    reservationFragment = (ReservationFragment) fragment;
                }
                return fragment;
            }
        });
        vpBusiness.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one tab is selected per position, mirroring the states onViewClicked
                // sets.
                if (position == 0) {
                    tvCall.setSelected(true);
                    tvReservation.setSelected(false);
                    tvGrabListing.setSelected(false);
                } else if (position == 1) {
                    tvReservation.setSelected(false);
                    tvGrabListing.setSelected(true);
                    tvCall.setSelected(false);
                } else {
                    tvReservation.setSelected(true);
                    tvCall.setSelected(false);
                    tvGrabListing.setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and tab click listeners; a second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }


    /**
     * One handler serves all three tabs. It moves the pager and sets the selection itself;
     * onPageSelected sets the same states again when the page actually changes.
     */
    @OnClick({R.id.tv_call, R.id.tv_grab_listing_BusinessFragment, R.id.tv_reservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                vpBusiness.setCurrentItem(0);
                tvCall.setSelected(true);
                tvReservation.setSelected(false);
                tvGrabListing.setSelected(false);
                break;
            case R.id.tv_reservation:
                vpBusiness.setCurrentItem(2);
                tvReservation.setSelected(true);
                tvCall.setSelected(false);
                tvGrabListing.setSelected(false);
                break;
            case R.id.tv_grab_listing_BusinessFragment:
                vpBusiness.setCurrentItem(1);
                tvGrabListing.setSelected(true);
                tvCall.setSelected(false);
                tvReservation.setSelected(false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. When page 0 is showing the bundle goes to callFragment, when page
        // 2 is showing it goes to reservationFragment; page 1 has no search. The put writes back
        // the value just read.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String str1 = bundle.getString("select");
            LogUtils.d("二次的值" + str1);
            bundle.putString("select", str1);
            if (vpBusiness.getCurrentItem() == 0) {
                callFragment.setArguments(bundle);
            } else if (vpBusiness.getCurrentItem() == 2) {
                reservationFragment.setArguments(bundle);
            }
        }
    }
}
