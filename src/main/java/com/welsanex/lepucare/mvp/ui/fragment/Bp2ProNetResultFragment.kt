/*
 * Shows the outcome of a device network setup and reports the user's choice back over the event
 * bus. A creator passes a bundle through newInstance. onCreateView reads the model code from it,
 * then initView binds the views, picks the title text, colour and image from mResult and curModel,
 * and wires the button. The button posts mResult on the "bind_net_success" channel, leaving the
 * next step to whoever listens there.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jeremyliao.liveeventbus.LiveEventBus

import com.welsanex.db.R

class Bp2ProNetResultFragment : Fragment() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(bundle: Bundle? = null): Bp2ProNetResultFragment =
            Bp2ProNetResultFragment().apply {
                arguments = bundle
            }
    }

    lateinit var mTitle: TextView
    lateinit var mImage: ImageView
    lateinit var mErrorText: TextView
    lateinit var mNext: Button
    /**
     * Starts as false, so unless a caller assigns it before the view is created, the failure
     * layout is shown. A null value skips both the layout setup and the button's post.
     */
    var mResult: Boolean? = false

    /**
     * Set from the "curModel" argument in onCreateView before initView reads it, so the image
     * choice depends on that order.
     */
    var curModel: Int = 0

    private fun initView(rootView: View) {
        mTitle = rootView.findViewById(R.id.tv_bp2p_result_title)
        mImage = rootView.findViewById(R.id.iv_bp2p_result_image)
        mErrorText = rootView.findViewById(R.id.tv_bp2p_result_error_text)
        mNext = rootView.findViewById(R.id.btn_bp2p_result_next)

        mResult?.let {
            if (it) {
                mTitle.text = "设备配网成功"
                mTitle.setTextColor(requireActivity().getColor(R.color.colorConfirm))
                // Model codes 136 and 155 get their own image, while any other value, including
                // the default 0, gets the generic one.
                when(curModel){
                    136,155 -> mImage.setBackgroundResource(R.drawable.ic_bp2p_reply_imgs_on_zh)
                    else -> mImage.setBackgroundResource(R.drawable.ic_bind_result_done)
                }
                mErrorText.visibility = View.GONE
                mNext.text = "完成"
            } else {
                mTitle.text = "设备配网失败"
                mTitle.setTextColor(requireActivity().getColor(R.color.color_ff6668))
                when(curModel){
                    136,155 -> mImage.setBackgroundResource(R.drawable.ic_bp2p_reply_imgs_off_zh)
                    else -> mImage.setBackgroundResource(R.drawable.ic_bind_result_error)
                }
                mErrorText.visibility = View.VISIBLE
                mNext.text = "重新配置"
            }
        }

        // Posts true or false to match mResult, and the click does nothing when mResult is null.
        mNext.setOnClickListener {
            mResult?.let {
                if (it) {
                    LiveEventBus.get<Boolean>("bind_net_success").post(true)
                } else {
                    LiveEventBus.get<Boolean>("bind_net_success").post(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_bp2pro_net_result, container, false)
        // getInt yields 0 for a missing key, and a null bundle also falls back to 0, which selects
        // the generic images.
        curModel = arguments?.getInt("curModel") ?: 0
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
