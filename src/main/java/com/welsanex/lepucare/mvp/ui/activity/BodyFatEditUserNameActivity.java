/*
 * Edits a display name and either publishes it locally or sends it through the presenter. initData
 * fills the field from the 'name' extra and keeps the 'fatUserId' extra. onClickSave trims the
 * input, refuses empty text with a toast, and then picks its path by whether fatUserId is empty.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.di.component.DaggerBodyFatEditUserNameComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract;
import com.welsanex.lepucare.mvp.presenter.BodyFatEditUserNamePresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/BodyFatEditUserNameActivity")
public class BodyFatEditUserNameActivity extends BaseActivity<BodyFatEditUserNamePresenter> implements BodyFatEditUserNameContract.View {


    @BindView(R.id.et_name)
    EditText etName;
    /**
     * When this is null or empty, saving posts the name on the event bus and closes. Otherwise the
     * presenter is asked to rename this id.
     */
    private String fatUserId;

    @OnClick(R.id.public_toolbar_save_tv)
    public void onClickSave(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)){
            return;
        }
        String nameString = etName.getText().toString().trim();
        // Whitespace-only input trims to empty and is refused: "  " shows the toast and keeps the
        // screen open.
        if (StringUtils.isEmpty(nameString)){
            CustomUtils.showToastRes(R.string.str_0852);
            return;
        }

        if (StringUtils.isEmpty(fatUserId)){
            // Subscribers get an Event named "changeUserName" whose data map holds the trimmed
            // name under "name". The screen finishes right after posting.
            Event nameEvent = new Event("changeUserName");
            Map<String,Object> dataMap = new HashMap<>();
            dataMap.put("name",nameString);
            nameEvent.setData(dataMap);
            EventBus.getDefault().post(nameEvent);
            finish();
            return;
        }

        // This path does not finish here; the screen stays open until updateUserNameSuccess runs.
        mPresenter.changeUserName(fatUserId,nameString);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle(R.string.str_0396);
        String name = getIntent().getStringExtra("name");
        fatUserId = getIntent().getStringExtra("fatUserId");
        etName.setText(name);


    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_body_fat_edit_user_name;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBodyFatEditUserNameComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    public void updateUserNameSuccess() {
        finish();
    }
}
