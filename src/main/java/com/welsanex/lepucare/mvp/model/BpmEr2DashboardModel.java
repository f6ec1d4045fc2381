/*
 * Model behind BpmEr2DashboardContract with no calls of its own; it only passes the repository
 * manager to BaseModel and leaves teardown to it.
 */
package com.welsanex.lepucare.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.mvp.contract.BpmEr2DashboardContract;

import javax.inject.Inject;

public class BpmEr2DashboardModel extends BaseModel implements BpmEr2DashboardContract.Model {

    @Inject
    public BpmEr2DashboardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
