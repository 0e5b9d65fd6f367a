/*
 * Lets the user file a report against an item. launch packs the target id, the module and the list
 * of report types into arguments, then opens this fragment inside a titled host activity.
 * onViewCreated reads those arguments and shows the types in a two-column grid. Tapping a type
 * records its id and moves the single selection mark. The submit button refuses to send until a
 * type is chosen; addReport then posts the id, type, trimmed text and module, and closes the
 * activity on success.
 */
package com.evrinix.ccser.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.report.adapter.ReportAdapter;
import com.evrinix.ccser.report.bean.ReportBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.views.CommonButton;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;

public class ReportFragment extends BaseFragment implements View.OnClickListener,
    BaseRecyclerAdapter.onItemClickListener{
  
  private EmojiconEditText mEditReportContent;
  private CommonButton mBtnReport;
  private RecyclerView mReportTypeRecycler;
  private ReportAdapter mReportAdapter;
  /**
   * Id of the chosen report type; 0 means none has been chosen yet, which onClick treats as a
   * missing selection.
   */
  private int mReportType = 0;
  private int mReportId;
  private int mModule = 1;
  private ArrayList<ReportBean> mReportTypeList;
  
  
  private static final String TAG = "ReportFragment";
  private static final String REPORTID = "reportId";
  private static final String REPORTTYPE = "reportType";
  private static final String MODULE = "module";
  
  @Override protected int getLayoutResourceId() {
    return R.layout.fragment_report;
  }
  
  public static void launch(Context context,int reportId,ArrayList<ReportBean> list,int module) {
    Bundle extras = new Bundle();
    extras.putInt(REPORTID, reportId);
    extras.putInt(MODULE, module);
    extras.putParcelableArrayList(REPORTTYPE, list);
    Intent target = TitleBarFragmentActivity.createIntent(context,"举报",extras,ReportFragment.class);
    context.startActivity(target);
  }
  
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mReportId = getArguments().getInt(REPORTID);
    // Bundle.getInt returns 0 when the key is missing, so the default of 1 is replaced here
    // whatever the arguments hold.
    mModule = getArguments().getInt(MODULE);
    // This list is held in mReportTypeList and also handed to the adapter below, so the flags
    // onItemClick rewrites are the ones the adapter draws.
    mReportTypeList = getArguments().getParcelableArrayList(REPORTTYPE);
    mReportTypeRecycler = findViewById(R.id.report_type_recycler);
    mEditReportContent = findViewById(R.id.edit_report_content);
    mBtnReport = findViewById(R.id.btn_report);
    mBtnReport.setOnClickListener(this);
    mReportTypeRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
    mReportAdapter = new ReportAdapter(this,mReportTypeList);
    mReportAdapter.setOnItemClickListener(this);
    mReportTypeRecycler.setAdapter(mReportAdapter);
  }
  
  @SingleClick
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_report:
        if (mReportType == 0) {
          ActivityUIHelper.toast("请选择举报类型", getContext());
        } else {
          addReport();
        }
        break;
      default:
        break;
    }
  }
  
  @Override public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
    ReportBean reportBean = (ReportBean) adapter.getItem(position);
    mReportType = reportBean.id;
    // Clears every other flag so exactly one type shows as selected; for example, tapping position
    // 1 of three types leaves the flags false, true, false.
    for (int i = 0; i < mReportTypeList.size(); i++) {
      mReportTypeList.get(i).isSelected = (i == position);
    }
    mReportAdapter.notifyDataSetChanged();
  }
  
  private void addReport() {
    showWaitingProgress();
    sendRequest(
        RetrofitClient.get().getService(MediaService.class).addReport(mReportId, mReportType,
            getReportContent(),mModule),
        (o) -> {
          // The progress shown at the start of addReport is dismissed only in this success path.
          dismissProgress();
          ActivityUIHelper.toast("提交成功，我们将尽快处理！", getContext());
          getActivity().finish();
        });
  }
  
  public String getReportContent() {
    return mEditReportContent.getText().toString().trim();
  }
}
