/*
 * Binds a list of asset input-field beans to RecyclerView rows, with each recognised field type
 * showing one editor. A "select" field gets a single-choice dropdown and "multiple_select" a
 * multi-choice one. A "date" field gets a tappable text view, and "value" (signed decimal) or
 * "input" (plain text) get an EditText. Each editor starts from the bean's upload string. Edits
 * are not written back to the bean here; they are reported with the row's adapter position through
 * an OnCommonDateListener the caller sets. Multi-select results are sent as a JSON array string
 * built by getMultiSelectData.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public class AddAssetsCommonDataAdapter extends BaseRvAdapter<AllAssInputFieldBean> {

  private static final String TAG = "AddAssetsCommonDataAdap";
  /**
   * Stays null until setOnCommonDateListener is called; every callback site checks it, so edits
   * made before that are dropped.
   */
  private OnCommonDateListener mOnCommonDateListener;
  // 设置OnCommonDateListener
  public void setOnCommonDateListener(OnCommonDateListener onCommonDateListener) {
    this.mOnCommonDateListener = onCommonDateListener;
  }

  public interface OnCommonDateListener {
    //输入框
    void onInputDateListener(int position, String input);

    //选择
    void onSelectDateListener(int position, String value);

    //显示date数据选择控件
    void onDataListener(int position, TextView textView);
  }

  public AddAssetsCommonDataAdapter(Context context, List<AllAssInputFieldBean> listData) {
    super(context, listData);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = getLayoutInflater().inflate(R.layout.item_add_asset, parent, false);
    return new AddAssetViewHolder(view);
  }

  @Override
  public int getItemCount() {
    // Counts the same getListData2 list that onBindViewHolder indexes by position.
    return getListData2().size();
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    AddAssetViewHolder addAssetViewHolder = (AddAssetViewHolder) holder;
    AllAssInputFieldBean bean = getListData2().get(position);
    String field_type = bean.getField_type();
    String uploadStr = bean.getUploadStr();
    addAssetViewHolder.mTvName.setText(bean.getField_label());
    Log.e(TAG, "onBindViewHolder: =========="+position+"=========="+field_type +"==="+bean.getField_label()+"===="+uploadStr);
    // Each branch sets all four editor views' visibility, because holders are recycled and may
    // still show another type's editor. An empty or unrecognised type matches no branch and leaves
    // the views as the holder last had them.
    if (!TextUtils.isEmpty(field_type) && field_type.equals("select")) {
      addAssetViewHolder.mTvValue.setVisibility(View.GONE);
      addAssetViewHolder.mEtValue.setVisibility(View.GONE);
      addAssetViewHolder.downSelectType.setVisibility(View.VISIBLE);
      addAssetViewHolder.downMultiSelectType.setVisibility(View.GONE);
      List<AllAssInputFieldBean.SelectListBean> select_list = bean.getSelect_list();
      if (select_list != null) {
        // The select beans are used directly as ISelectItem entries, and this array is captured by
        // the listener below.
        ISelectItem[] items = select_list.toArray(new ISelectItem[0]);
        // Removing the old listener first keeps a recycled holder from also reporting to the row
        // it was previously bound to.
        addAssetViewHolder.downSelectType.clearChangedListener();
        addAssetViewHolder.downSelectType.setItems(items);
        addAssetViewHolder.downSelectType.setTitle(bean.getField_label());
        addAssetViewHolder.downSelectType.setSearchable(bean.getIs_search() > 0);
        addAssetViewHolder.downSelectType.setDefaultValue(uploadStr, false);
        addAssetViewHolder.downSelectType.addChangedListener(new DownSelectEditor.ChangedListener() {
          @Override
          public void onChanged(int previous, int selectedIndex) {
            Log.e(TAG, "onChanged: "+previous+"==========="+selectedIndex+"=="+bean.getField_label());
            if(mOnCommonDateListener != null){
              // selectedIndex indexes the array built at bind time, while getAdapterPosition is
              // read at change time so the row's current position is reported.
              mOnCommonDateListener.onSelectDateListener(holder.getAdapterPosition(), items[selectedIndex].getValue());
            }
          }
        });
      }
    } else if(!TextUtils.isEmpty(field_type) && field_type.equals("multiple_select")) {
      addAssetViewHolder.mTvValue.setVisibility(View.GONE);
      addAssetViewHolder.mEtValue.setVisibility(View.GONE);
      addAssetViewHolder.downSelectType.setVisibility(View.GONE);
      addAssetViewHolder.downMultiSelectType.setVisibility(View.VISIBLE);

      List<AllAssInputFieldBean.SelectListBean> select_list = bean.getSelect_list();
      // A new map is created for each bind and only ever holds the key "data", so each change
      // replaces the previous selection.
      HashMap<String,String> dataMap = new HashMap<>();
      List<String> listArray = new ArrayList<>();
      if (select_list != null) {
        for(AllAssInputFieldBean.SelectListBean selectListBean : select_list){
          listArray.add(selectListBean.getValue());
        }
      }
      if (select_list != null) {
        ISelectItem[] items = select_list.toArray(new ISelectItem[0]);
        addAssetViewHolder.downMultiSelectType.setItems(items);
        addAssetViewHolder.downMultiSelectType.setTitle(bean.getField_label());
        addAssetViewHolder.downMultiSelectType.setIsShowSearch(bean.getIs_search() > 0);
        // An empty upload string starts with nothing selected; otherwise JsonUtils parses it as a
        // list of strings.
        addAssetViewHolder.downMultiSelectType.setValueList(TextUtils.isEmpty(uploadStr) ? new ArrayList<>() : JsonUtils.getObjList(uploadStr, String.class));
        addAssetViewHolder.downMultiSelectType.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
          @Override
          public void onChanged(String newName, String newValue) {

            dataMap.put("data",newValue);
            if(mOnCommonDateListener != null){
              // The editor's comma-joined value is turned into a JSON array string, e.g. "a,b"
              // becomes ["a","b"].
              mOnCommonDateListener.onSelectDateListener(holder.getAdapterPosition(), getMultiSelectData(dataMap));
            }

          }
        });
      }
    } else if(!TextUtils.isEmpty(field_type) && field_type.equals("date")) {
      addAssetViewHolder.mTvValue.setVisibility(View.VISIBLE);
      addAssetViewHolder.mEtValue.setVisibility(View.GONE);
      addAssetViewHolder.downSelectType.setVisibility(View.GONE);
      addAssetViewHolder.downMultiSelectType.setVisibility(View.GONE);

      // The listener receives the TextView itself along with the position; this adapter only sets
      // the text from uploadStr.
      addAssetViewHolder.mTvValue.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(mOnCommonDateListener != null){
            mOnCommonDateListener.onDataListener(holder.getAdapterPosition(), addAssetViewHolder.mTvValue);
          }
        }
      });
      addAssetViewHolder.mTvValue.setText(uploadStr);
    } else if(!TextUtils.isEmpty(field_type) && field_type.equals("value")) {
      addAssetViewHolder.mTvValue.setVisibility(View.GONE);
      addAssetViewHolder.mEtValue.setVisibility(View.VISIBLE);
      addAssetViewHolder.downSelectType.setVisibility(View.GONE);
      addAssetViewHolder.downMultiSelectType.setVisibility(View.GONE);

      // setText fires the bound text watcher, so the listener is also called during binding with
      // this restored value.
      addAssetViewHolder.mEtValue.setText(uploadStr);
      // Allows digits, a decimal point and a minus sign, e.g. "-12.5".
      addAssetViewHolder.mEtValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
    } else if(!TextUtils.isEmpty(field_type) && field_type.equals("input")) {
      addAssetViewHolder.mTvValue.setVisibility(View.GONE);
      addAssetViewHolder.mEtValue.setVisibility(View.VISIBLE);
      addAssetViewHolder.downSelectType.setVisibility(View.GONE);
      addAssetViewHolder.downMultiSelectType.setVisibility(View.GONE);

      addAssetViewHolder.mEtValue.setText(uploadStr);
      // Switching back to plain text matters because a recycled holder may still carry the numeric
      // input type from a "value" row.
      addAssetViewHolder.mEtValue.setInputType(EditorInfo.TYPE_CLASS_TEXT);
    }
  }

  /**
   * Flattens every map value into one JSON array of strings, splitting on commas. For "a,b" split
   * gives ["a","b"], so the result is ["a","b"]. A value "a" gives ["a"], and an empty value adds
   * nothing, giving []. The map values must not be null, because contains is called on each.
   */
  public String getMultiSelectData(HashMap<String, String> mHashMap) {
    JSONArray array = new JSONArray();
    for (Map.Entry<String, String> pair : mHashMap.entrySet()) {
      if(pair.getValue().contains(",")){
        String[] split = pair.getValue().split(",");
        for(int i=0;i<split.length;i++){
          array.put(split[i]);
        }
      }else{
        // Only the no-comma case checks for emptiness; comma-separated input keeps any inner empty
        // pieces split produces.
        if(!TextUtils.isEmpty(pair.getValue())) {
          array.put(pair.getValue());
        }
      }
    }
    return array.toString();
  }

  class AddAssetViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_add_asset_select_type)
    TextView mTvName;
    @BindView(R.id.down_select_type)
    DownSelectEditor downSelectType;
    @BindView(R.id.down_multiselect_type)
    DownMultiSelectEditor downMultiSelectType;
    @BindView(R.id.et_add_asset_value)
    EditText mEtValue;
    @BindView(R.id.tv_add_asset_value)
    TextView mTvValue;

    public AddAssetViewHolder(View itemView) {

      super(itemView);
      ButterKnife.bind(this,itemView);
    }

    /**
     * Called by the TextWatcher that the generated binding attaches to the EditText.
     */
    @OnTextChanged(value = R.id.et_add_asset_value,callback=OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count){
      if(mOnCommonDateListener != null){
        // Sends the trimmed EditText content rather than the callback's s, so "  12 " is reported
        // as "12".
        mOnCommonDateListener.onInputDateListener(getAdapterPosition(), mEtValue.getText().toString().trim());
      }
    }
  }
}
