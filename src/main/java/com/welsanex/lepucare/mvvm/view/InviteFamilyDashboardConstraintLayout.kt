/*
 * Inflates the invite_family_dashboard layout into itself and makes the whole layout clickable. A
 * click first stores true under OXY_SOCKET_START in shared preferences and then calls
 * LingyuWeChat's inviteFamily with the view's context.
 */
package com.welsanex.lepucare.mvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsanex.lepucare.R
import com.welsanex.lepucare.wxapi.LingyuWeChat
import com.evvelor.lib.duoek.utils.SharedPrefHelper

class InviteFamilyDashboardConstraintLayout : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.invite_family_dashboard, this)
        setOnClickListener {
            SharedPrefHelper.getInstance(context).putBoolean("OXY_SOCKET_START", true)
            LingyuWeChat.getInstance().inviteFamily(context)
        }
    }

    constructor(context: Context) : this(context, null)
}
