/*
 * A model with no data calls of its own: it only hands the repository manager to BaseModel and
 * forwards onDestroy to it.
 */
package com.welsanex.lepucare.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BpmEr2SettingsContract;

import javax.inject.Inject;

public class BpmEr2SettingsModel extends BaseModel implements BpmEr2SettingsContract.Model {

    @Inject
    public BpmEr2SettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
