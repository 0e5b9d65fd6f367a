/*
 * Map screen where a long press picks a point, which is reverse-geocoded through CommonService and
 * shown in an info window with an OK button and an optional edit button. OK returns the
 * LocationResultBean under "location". Edit opens SingleEditorFragment with request code 3, and
 * onActivityResult writes the edited text into formattedAddress before returning the bean. Button
 * clicks pass through SingleClickAspect, which receives a closure that calls handleClick.
 * showDetail sets mResultBean and mTvAddress, so they exist before either button can be pressed.
 */
package com.evrinix.ccser.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.map.bean.LocationResultBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.pulltorefresh.SingleEditorFragment;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.views.HaloButton;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectLocationMapFragment extends BaseMapFragment implements BaiduMap.OnMapLongClickListener, View.OnClickListener {

    /**
     * Argument key for isEdit; if the caller left it out, getBoolean gives false and the edit
     * button stays as the layout sets it.
     */
    private static final String INTENT_ADDRESS_EDIT = "isedit";
    private static final String TAG = "SelectLocationMapFragment";
    /**
     * Built once in the static block and reused for every click join point made in onClick.
     */
    private static final JoinPoint.StaticPart CLICK_JOIN_POINT;
    private boolean isEdit = true;
    private InfoWindow mInfoWindow;
    private TextView mTvAddress;
    private LocationResultBean mResultBean;

    static {
        Factory factory = new Factory("SelectLocationMapFragment.java", SelectLocationMapFragment.class);
        CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.map.SelectLocationMapFragment",
                        "android.view.View", "v", "", "void"), 112);
    }

    public static void launch(Fragment fragment, boolean isEdit, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(INTENT_ADDRESS_EDIT, isEdit);
        fragment.startActivityForResult(TitleBarFragmentActivity.createIntent(fragment.getContext(),
                "长按选点", bundle, SelectLocationMapFragment.class), requestCode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isEdit = getArguments().getBoolean(INTENT_ADDRESS_EDIT);
    }

    @Override
    protected void initView() {
        super.initView();
        // mWarnMap, mGeoSearch and mMapController are fields of BaseMapFragment; the controller
        // listens for geocoder results.
        mWarnMap = mMapView.getMap();
        mGeoSearch = GeoCoder.newInstance();
        mMapController = new MapController(mWarnMap, mGeoSearch);
        mMapController.listenGeoCodeResult(getContext());
        mWarnMap.setMyLocationEnabled(true);
        // The long-press listener is the only entry into point selection.
        mWarnMap.setOnMapLongClickListener(this);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // Coordinates become "lat,lng" text, e.g. 31.2 and 121.5 give "31.2,121.5", which
        // AppUtils.getMap turns into request parameters.
        selectLocation(latLng.latitude + "," + latLng.longitude);
    }

    @Override
    protected void selectLocation(String latLng) {
        super.selectLocation(latLng);
        LogHelper.e("Lance", "selectLocation: location->" + latLng);
        Map<String, String> getMap = AppUtils.getMap(latLng);
        // On success the response's locationResult goes to showDetail, which replaces the info
        // window.
        executeUITask(RetrofitClient.get().getService(CommonService.class).getDetail
                (AppConstants.REVERSE_GEOCODING, getMap), bean ->
                showDetail(bean.locationResult), null);
    }

    private void showDetail(LocationResultBean resultBean) {
        mResultBean = resultBean;
        // A new view is inflated on each pick, so mTvAddress and mResultBean always refer to the
        // latest point.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.map_infowindow, null);
        mTvAddress = view.findViewById(R.id.tv_address);
        mTvAddress.setText(resultBean.formattedAddress);
        HaloButton btnEdit = view.findViewById(R.id.halobtn_edit);
        btnEdit.setOnClickListener(this);
        HaloButton btnOK = view.findViewById(R.id.halobtn_ok);
        btnOK.setOnClickListener(this);
        if (isEdit)
            btnEdit.setVisibility(View.VISIBLE);
        LatLng ll = new LatLng(resultBean.location.lat,
                resultBean.location.lng);
        // -47 is passed to InfoWindow as its vertical offset from the point.
        mInfoWindow = new InfoWindow(view, ll, -47);
        mWarnMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Request code 3 here must match the check in onActivityResult, or the edited name is never
     * returned.
     */
    static void handleClick(SelectLocationMapFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.halobtn_edit:
                SingleEditorFragment.launch("编辑位置名称", fragment.mTvAddress.getText().toString(), fragment, 3);
                break;
            case R.id.halobtn_ok:
                Intent intent = new Intent();
                intent.putExtra("location", fragment.mResultBean);
                fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                fragment.getActivity().finish();
                break;
        }
    }

    // Runs the click handler through SingleClickAspect.
    @Override
    public void onClick(View v) {
        // Each click gets its own join point; args must keep the order that
        // SelectLocationMapFragment$ClickClosure unpacks.
        try {
            JoinPoint point = Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
            Object[] args = {this, v, point};
            SingleClickAspect.aspectOf().aroundJoinPoint(
                    new SelectLocationMapFragment$ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect leave unchanged; rethrowUnchecked avoids wrapping checked
            // ones.
            throw rethrowUnchecked(throwable);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the map and its info window open.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 3) {
            Intent intent = new Intent();
            // The edited text replaces only formattedAddress; the coordinates stay those of the
            // long-pressed point.
            mResultBean.formattedAddress = data.getStringExtra("extra.content");
            intent.putExtra("location", mResultBean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as is. The return
     * type only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
