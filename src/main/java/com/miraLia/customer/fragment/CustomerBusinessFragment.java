/*
 * Hosts two child pages, customers and business, in a ViewPager under a two-tab header with a
 * search button and an action button. Selecting a page moves the tab indicator and sets the action
 * button's text, and the click handler reads that text back to choose the action. Search opens the
 * same search screen with request code 336 from the customer page and 341 from the business page.
 * onActivityResult then passes the returned customer name to the matching child fragment as its
 * arguments.
 */
package com.miraLia.customer.fragment;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miraLia.R;
import com.miraLia.base.BaseFragment;
import com.miraLia.customer.activity.MyBusinessActivity;
import com.miraLia.customer.activity.SearchCustomerActivity;
import com.miraLia.home.activity.RecorderActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;

public class CustomerBusinessFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_customer)
    ImageView ivCustomer;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.iv_customer_business_search)
    ImageView ivCustomerBusinessSearch;
    @BindView(R.id.tv_add_reservation)
    TextView tvAddReservation;
    @BindView(R.id.vp_customerBusiness)
    ViewPager vpCustomerBusiness;

    /**
     * Page 0 is customerFragment and page 1 is businessFragment; the pager adapter reads this
     * array.
     */
    Fragment[] fragments = new Fragment[2];
    CustomerFragment customerFragment;
    BusinessFragment businessFragment;
    /**
     * Last customer name returned by the search screen.
     */
    String customerName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_business, null);
        unbinder = ButterKnife.bind(this, view);

        MyUtils.setStatusBar_image(getBaseActivity());
        init();
        return view;
    }

    private void init() {
        // 2 个 fragment
        if (customerFragment == null) {
            customerFragment = new CustomerFragment();
        }
        // The child instances live as long as this fragment object and are reused each time init
        // runs for a new view.
        fragments[0] = customerFragment;
        if (businessFragment == null) {
            businessFragment = new BusinessFragment();
        }
        fragments[1] = businessFragment;

        vpCustomerBusiness.setCurrentItem(0);
        // The child manager is used because the pages are nested inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        vpCustomerBusiness.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // Only onPageSelected does work; the other two callbacks are empty.
        vpCustomerBusiness.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    ivCustomer.setVisibility(View.VISIBLE);
                    ivBusiness.setVisibility(View.INVISIBLE);
                    // This text doubles as state: onViewClicked compares it with "添加" to choose
                    // the action.
                    tvAddReservation.setText("添加");
                } else {
                    ivCustomer.setVisibility(View.INVISIBLE);
                    ivBusiness.setVisibility(View.VISIBLE);
                    tvAddReservation.setText("我的商机");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the ButterKnife views bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_customer, R.id.ll_business, R.id.iv_customer_business_search, R.id.tv_add_reservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer:
                vpCustomerBusiness.setCurrentItem(0);
                break;
            case R.id.ll_business:
                vpCustomerBusiness.setCurrentItem(1);
                break;
            case R.id.iv_customer_business_search:
                // The request code tells onActivityResult which page started the search: 336 for
                // customers, 341 for business.
                if (vpCustomerBusiness.getCurrentItem() == 0) {
                    Intent intent = new Intent(getBaseActivity(), SearchCustomerActivity.class);
                    startActivityForResult(intent, 336);
                } else {
                    Intent intent = new Intent(getBaseActivity(), SearchCustomerActivity.class);
                    startActivityForResult(intent, 341);
                }
                break;
            case R.id.tv_add_reservation:
                // "添加" opens the recorder screen with no argument; any other text opens
                // MyBusinessActivity.
                if (tvAddReservation.getText().toString().equals("添加")) {
                    RecorderActivity.openRecorderActivity(getBaseActivity(), null);
                } else {
                    MyBusinessActivity.openActivity(getBaseActivity());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; the customer page gets the name under "customerName".
        if (requestCode == 336 && resultCode == -1) {
            customerName = data.getStringExtra("customerName");
            Bundle bundle = new Bundle();
            bundle.putString("customerName", customerName);
            customerFragment.setArguments(bundle);
        }

        if (requestCode == 341 && resultCode == -1) {
            customerName = data.getStringExtra("customerName");
            // The business page gets the name under "select", and only when one was returned.
            if (customerName != null) {
                LogUtils.d("最初的值：" + customerName);
                Bundle bundle = new Bundle();
                bundle.putString("select", customerName);
                businessFragment.setArguments(bundle);

            }
        }
    }
}
