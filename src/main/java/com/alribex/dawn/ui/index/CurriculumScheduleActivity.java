/*
 * Shows a paged course list in one of two modes chosen by the launch intent. Search mode, used
 * when type is empty, queries by the title text. Filter mode, used when only a type extra is
 * given, adds a header with sort, classification and status buttons. In filter mode, loading first
 * requests system labels, and their arrival builds the three option lists and requests the first
 * page. A pick in a header popup is stored in one of three selection ints, and every popup close
 * reloads from start 0. Network-failure messages swap the list for a retry panel that requests
 * labels again.
 */
package com.alribex.dawn.ui.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.course.CourseListHandle;
import com.alribex.dawn.mvp.course.CourseListPresenter;
import com.alribex.dawn.mvp.course.CourseListSearchPresenter;
import com.alribex.dawn.mvp.system_label.SystemLableHandle;
import com.alribex.dawn.mvp.system_label.SystemLablePresenter;
import com.alribex.dawn.ui.commonList.CommonListActivity;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.ui.index.adapter.CurriculumScheduleAdapter;
import com.alribex.dawn.ui.index.adapter.LivePopupWindowAdapter;
import com.alribex.dawn.ui.index.entity.CurriculumScheduleEntity;
import com.alribex.dawn.ui.index.entity.LivePopupWindowEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CurriculumScheduleActivity
    extends CommonListActivity<CurriculumScheduleEntity, CurriculumScheduleAdapter>
    implements View.OnClickListener, SystemLableHandle, CourseListHandle {

  private RelativeLayout rlSelect;
  private LinearLayout llSort, llClassification, llStatus;
  private TextView txtSort, txtClassification, txtStatus;
  private ImageView imgSort, imgClassification, imgStatus;
  /**
   * Ids of the current pick in each popup, starting at 0, the id of the first entry in every
   * option list; all three go with each filtered request.
   */
  private int classificationSelect, statusSelect, sortSelect;
  private String type, title, content;
  @BindView(R.id.v_line)
  View mView;
  @BindView(R.id.rl_no_network)
  RelativeLayout rlNoNetwork;
  @BindView(R.id.txt_retry)
  TextView txtRetry;

  private List<LivePopupWindowEntity> sortList, classificationList, statusList;
  /**
   * startState becomes true after the first filtered result and gates filtered paging in
   * getListData; netState marks a pending retry so the next label result restores the hidden
   * views.
   */
  private boolean startState, netState = false;
  /**
   * Captured so the anonymous listeners and the popup can reach the activity.
   */
  private Context context = this;

  @InjectPresenter
  CourseListPresenter mCourseListPresenter;
  @InjectPresenter
  CourseListSearchPresenter mCourseListSearchPresenter;
  @InjectPresenter
  SystemLablePresenter mSystemLablePresenter;

  /**
   * Passing a title opens search mode with that text as the query; startCourse passes only a type
   * and opens filter mode.
   */
  public static void start(Context context, String title) {
    context.startActivity(
        new Intent(context, CurriculumScheduleActivity.class).putExtra("title", title));
  }

  public static void startCourse(Context context, String type) {
    context.startActivity(
        new Intent(context, CurriculumScheduleActivity.class).putExtra("type", type));
  }

  @Override
  protected String getTitleName() {
    // type is read only when title is empty, so header building, paging and loading depend on this
    // having run first. Example: start(ctx, "java") gives title and content "java" and leaves type
    // null, which is search mode.
    title = getIntent().getStringExtra("title");
    content = title;
    if (TextUtils.isEmpty(title)) {
      title = getString(R.string.all_course);
      type = getIntent().getStringExtra("type");
    }
    return title;
  }

  @Override
  protected View addFixHeaderView() {
    // The filter header exists only in filter mode; otherwise the superclass default is used, and
    // rlSelect and the header views stay null.
    if (!TextUtils.isEmpty(type)) {
      View view = getLayoutInflater().inflate(R.layout.item_course_all_item, null);
      rlSelect = view.findViewById(R.id.rl_select);
      imgSort = view.findViewById(R.id.img_sort);
      imgClassification = view.findViewById(R.id.img_classification);
      imgStatus = view.findViewById(R.id.img_status);
      txtSort = view.findViewById(R.id.txt_sort);
      txtClassification = view.findViewById(R.id.txt_classification);
      txtStatus = view.findViewById(R.id.txt_status);
      llSort = view.findViewById(R.id.ll_sort);
      llClassification = view.findViewById(R.id.ll_classification);
      llStatus = view.findViewById(R.id.ll_status);

      llSort.setOnClickListener(this);
      llClassification.setOnClickListener(this);
      llStatus.setOnClickListener(this);
      return view;
    }
    return super.addFixHeaderView();
  }

  @Override
  protected void getListData(RefreshEntityBean refreshEntityBean) {
    // At most one branch runs, because startState is only set when type is non-empty. Until a
    // first filtered result arrives, the filtered request comes from initDate instead.
    if (startState) {
      mCourseListPresenter.courseList(
          refreshEntityBean.getStart(), sortSelect, statusSelect, classificationSelect);
    }
    if (TextUtils.isEmpty(type)) {
      mCourseListSearchPresenter.courseListSearch(refreshEntityBean.getStart(), content);
    }
  }

  @Override
  protected void loadData() {
    super.loadData();
    // Labels are needed to build the classification options before the first filtered request.
    if (!TextUtils.isEmpty(type)) {
      mSystemLablePresenter.systemLable("1");
    }
  }

  @Override
  protected DividerDecoration getDividerDecoration() {
    return null;
  }

  @Override
  protected CurriculumScheduleAdapter getAdapter() {
    // Starts with no data; a tap opens the course detail for the tapped item's id.
    CurriculumScheduleAdapter mAdapter = new CurriculumScheduleAdapter(null);
    mAdapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            NavigationUtils.courseDetail(context, mAdapter.getData().get(position).getId());
          }
        });
    return mAdapter;
  }

  @Override
  protected void createView() {
    mView.setVisibility(View.VISIBLE);
  }

  /**
   * Resets all three header buttons to the unselected icon and grey text. It is called before one
   * button is highlighted and again on every popup close.
   */
  private void usually() {
    imgSort.setImageResource(R.drawable.sort_unselect);
    imgClassification.setImageResource(R.drawable.classification_unselect);
    imgStatus.setImageResource(R.drawable.cost_unselect);
    txtSort.setTextColor(getResources().getColor(R.color.colorAE));
    txtClassification.setTextColor(getResources().getColor(R.color.colorAE));
    txtStatus.setTextColor(getResources().getColor(R.color.colorAE));
  }

  @Override
  public void onClick(View v) {
    usually();
    switch (v.getId()) {
      case R.id.ll_sort:
        imgSort.setImageResource(R.drawable.sort_select);
        txtSort.setTextColor(getResources().getColor(R.color.colorTxt9293));
        showProductDialog(1, sortList);
        break;
      case R.id.ll_classification:
        imgClassification.setImageResource(R.drawable.classification_select);
        txtClassification.setTextColor(getResources().getColor(R.color.colorTxt9293));
        showProductDialog(2, classificationList);
        break;
      case R.id.ll_status:
        imgStatus.setImageResource(R.drawable.cost_select);
        txtStatus.setTextColor(getResources().getColor(R.color.colorTxt9293));
        showProductDialog(3, statusList);
        break;
    }
  }

  // productType: 1 = sort, 2 = classification, 3 = status
  private void showProductDialog(int productType, List<LivePopupWindowEntity> list) {
    View contentView = LayoutInflater.from(context).inflate(R.layout.live_popupwindow, null);
    RecyclerView rv = contentView.findViewById(R.id.rv);
    View vDismiss = contentView.findViewById(R.id.v_dismiss);

    rv.setLayoutManager(new LinearLayoutManager(context));
    LivePopupWindowAdapter mAdapter = new LivePopupWindowAdapter(list);
    rv.setAdapter(mAdapter);

    // Marks the stored pick for this popup type in the adapter; the default branch is not reached
    // from onClick, which passes only 1 to 3.
    switch (productType) {
      case 1:
        mAdapter.setId(sortSelect);
        break;
      case 2:
        mAdapter.setId(classificationSelect);
        break;
      case 3:
        mAdapter.setId(statusSelect);
        break;
      default:
        mAdapter.notifyDataSetChanged();
        break;
    }

    // Full width and content height. Focusable and outside-touchable, so a tap outside also closes
    // it and fires mDismissListener.
    PopupWindow window =
        new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#56000000")));
    window.setFocusable(true);
    window.setOutsideTouchable(true);
    window.setOnDismissListener(mDismissListener);
    window.update();
    // Drops down directly under the filter header row.
    window.showAsDropDown(rlSelect, 0, 0);

    vDismiss.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            window.dismiss();
          }
        });

    mAdapter.setOnItemChildClickListener(
        new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The selection field is updated before dismiss, because dismissing fires the reload,
            // which reads the field.
            mAdapter.setId(mAdapter.getData().get(position).getId());
            mAdapter.notifyDataSetChanged();
            switch (productType) {
              case 1:
                sortSelect = mAdapter.getId();
                break;
              case 2:
                classificationSelect = mAdapter.getId();
                break;
              case 3:
                statusSelect = mAdapter.getId();
                break;
            }
            window.dismiss();
          }
        });
  }

  /**
   * Runs on every close, with or without a pick, resets the header look and reloads from start 0.
   * Example: picking the sort entry with id 2 sets sortSelect to 2, then calls courseList(0, 2,
   * statusSelect, classificationSelect). Argument order is sort, status, classification.
   */
  private final PopupWindow.OnDismissListener mDismissListener =
      new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
          usually();
          mCourseListPresenter.courseList(0, sortSelect, statusSelect, classificationSelect);
        }
      };

  @Override
  public void courseList(List<CurriculumScheduleEntity> list) {
    ResultListBean<CurriculumScheduleEntity> resultListBean = new ResultListBean<>();
    resultListBean.setRecords(list);
    if (!TextUtils.isEmpty(type)) {
      startState = true;
    }
    setCommonList(resultListBean);
  }

  @Override
  public void systemLable(List<SystemLabel> list) {
    // After a retry, brings back the list and header, hides the no-network panel and clears the
    // flag.
    if (netState) {
      commonSrl.setVisibility(View.VISIBLE);
      if (rlSelect != null) {
        rlSelect.setVisibility(View.VISIBLE);
      }
      rlNoNetwork.setVisibility(View.GONE);
      netState = false;
    }
    // In search mode the retry reloads the search results instead of the filtered list.
    if (TextUtils.isEmpty(type)) {
      mCourseListSearchPresenter.courseListSearch(0, content);
      return;
    }
    initDate(list);
  }

  /**
   * Sort ids run 0 to 2 and status ids 0 to 3. Classification has id 0 plus one entry per label
   * keyed by label id; for labels 5 and 7 that gives ids 0, 5 and 7. The first filtered page is
   * then requested with the current picks.
   */
  private void initDate(List<SystemLabel> labelList) {
    sortList = new ArrayList<>();
    sortList.add(new LivePopupWindowEntity(0, "全部", "0"));
    sortList.add(new LivePopupWindowEntity(1, "最新", "0"));
    sortList.add(new LivePopupWindowEntity(2, "最热", "0"));

    classificationList = new ArrayList<>();
    classificationList.add(new LivePopupWindowEntity(0, "全部", "0"));
    for (int i = 0; i < labelList.size(); i++) {
      classificationList.add(
          new LivePopupWindowEntity(labelList.get(i).getId(), labelList.get(i).getTitle(), "0"));
    }

    statusList = new ArrayList<>();
    statusList.add(new LivePopupWindowEntity(0, "全部", "0"));
    statusList.add(new LivePopupWindowEntity(1, "免费", "0"));
    statusList.add(new LivePopupWindowEntity(2, "VIP", "0"));
    statusList.add(new LivePopupWindowEntity(3, "收费", "0"));

    mCourseListPresenter.courseList(0, sortSelect, statusSelect, classificationSelect);
  }

  @Override
  public void onLoadFail(String msg) {
    // Only the two network-message strings switch to the retry panel; any other message is shown
    // as a toast. rlSelect is null in search mode, hence the check.
    if (getString(R.string.no_network).equals(msg) || getString(R.string.check_network).equals(msg)) {
      rlNoNetwork.setVisibility(View.VISIBLE);
      commonSrl.setVisibility(View.GONE);
      if (rlSelect != null) {
        rlSelect.setVisibility(View.GONE);
      }
      txtRetry.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The retry always goes through the label request, and its response either reruns
              // the search or rebuilds the filters.
              netState = true;
              mSystemLablePresenter.systemLable("1");
            }
          });
    } else {
      HToastUtil.showShort(msg);
    }
  }
}
