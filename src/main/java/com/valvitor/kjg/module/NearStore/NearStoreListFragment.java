/*
 * Lists stores near the device in a pull-to-refresh list, in one of two modes chosen by the isTab
 * argument. Loading goes through the static loadNearStores, which asks LocationHelper for a
 * position and sends the request only when it has one. In tab mode the screen also offers publish
 * buttons that open the picker from the host activity. The click handler reads the same argument
 * to decide what a tapped store does.
 */
package com.valvitor.kjg.module.NearStore;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valvitor.kjg.R;
import com.valvitor.kjg.location.LocationHelper;
import com.valvitor.kjg.module.category.CategoryActivity;
import com.valvitor.kjg.module.user.NewRegistActivity;
import com.valvitor.kjg.shared.bean.Store;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IUserService;

import java.util.List;

import picker.PickActivity;

/** The stores near the device, nearest first: in the tab a store opens its products, in the registration's picker it is handed back. */
public class NearStoreListFragment extends Fragment {
    private SwipeRefreshLayout mRefreshLayout;
    private ListView mListView;

    /**
     * The mode is kept in the arguments bundle, so it survives fragment recreation; onCreateView
     * and onStoreClicked both read it back.
     */
    public static NearStoreListFragment newInstance(boolean isTab) {
        NearStoreListFragment fragment = new NearStoreListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isTab", isTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_store, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mListView = view.findViewById(R.id.listView);
        // While the list has no adapter, or an empty one, the emptyTv view is shown instead.
        mListView.setEmptyView(view.findViewById(R.id.emptyTv));
        mListView.setOnItemClickListener((parent, item, position, id) -> onStoreClicked((Store) parent.getItemAtPosition(position)));
        mRefreshLayout.setOnRefreshListener(this::loadStores);
        loadStores();
        // Only tab mode shows publishing: request code 1000 comes from the picture button and 1001
        // from the video button.
        if (getArguments().getBoolean("isTab")) {
            view.findViewById(R.id.layoutPublish).setVisibility(View.VISIBLE);
            view.findViewById(R.id.publishPicTv).setOnClickListener(v -> pick(1000));
            view.findViewById(R.id.publishVideoTv).setOnClickListener(v -> pick(1001));
        }
        return view;
    }

    private void pick(int requestCode) {
        // Started from the host activity, so the result goes to the activity's onActivityResult
        // and not to this fragment's.
        getActivity().startActivityForResult(new Intent(getActivity(), PickActivity.class), requestCode);
    }

    /** Asks the server for the stores near the device's position; false without a position. */
    public static boolean loadNearStores(Context context, SwipeRefreshLayout refreshLayout, APIManager.SuccessListener<List<Store>> listener) {
        LocationHelper helper = LocationHelper.getInstnce(context);
        // startLocation reads the last known fixes synchronously, so a position may already be
        // there. If none is, this call returns false, and a later refresh can succeed once an
        // update has arrived.
        helper.startLocation();
        Location location = helper.getLocation();
        if (location != null) {
            APIManager.startRequest(ServiceManager.getInstance().createService(IUserService.class).getNearStores(location.getLatitude(), location.getLongitude()), refreshLayout, listener);
        }
        // loadStores uses this result as the refreshing flag, so with no position the spinner is
        // turned off at once.
        return location != null;
    }

    private void loadStores() {
        // Each success replaces the adapter with a fresh ArrayAdapter over the returned stores,
        // and each row shows the store's toString text.
        mRefreshLayout.setRefreshing(loadNearStores(getContext(), mRefreshLayout,
                stores -> mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, stores))));
    }

    private void onStoreClicked(Store store) {
        if (getArguments().getBoolean("isTab")) {
            startActivity(new Intent(getContext(), CategoryActivity.class).putExtra("storeId", store.id));
        } else {
            ((NewRegistActivity) getActivity()).setStore(store);
            getFragmentManager().popBackStack();
        }
    }
}
