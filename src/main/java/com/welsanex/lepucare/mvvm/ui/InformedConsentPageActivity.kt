/*
 * Shows a fixed informed-consent text for a sleep blood-pressure study, with its section headings
 * and greeting drawn bold in a set colour. onCreate wraps the content string in a SpannableString,
 * finds each heading with indexOf, adds a bold span and a colour span over that range, and places
 * the result in the layout's TextView. The heading list and the content text must match character
 * for character, because a heading not found in the text is skipped without any error.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.db.R
import dagger.hilt.android.AndroidEntryPoint

/*
* 知情同意页
* */
@AndroidEntryPoint
@Route(path = "/app/InformedConsentPageActivity")
class InformedConsentPageActivity :Hilt_InformedConsentPageActivity() {

    /**
     * Headings inside this text are found by searching for exact strings from the list in
     * onCreate, so rewording a heading here without changing the list leaves it unstyled.
     */
    val content = "尊敬的用户:\n" +
            "您好!您将作为睡眠血压健康研究中的用户。为了确保本研究项目顺利进行并充分保障您的权益，在您同意参加之前，您需要清楚知道以下相关信息:\n" +
            "一、研究方案介绍\n" +
            "睡眠血压健康研究由星河示例公司发起，基于星河旗下的智能穿戴产品的高性能传感器，进行无感血压趋势和睡眠血压研究，用户可主动开展高血压筛查与管理。\n" +
            "二、数据使用和保留\n" +
            "在您参与研究项目的过程中，我们会采集下列所必需的信息:智能穿戴设备采集的数据(可能包含历史数据)以及您填写的个人基本信息等，以便履行我们的合同义务。\n" +
            "个人基本信息，包含性别、年龄、身高、体重、手机号码等个人基本信息。\n" +
            "血压数据，包含您的血压值、脉搏频率、脉压差等不能识别个人身份的数据，用于辅助血压健康研究的判断。\n" +
            "睡眠信息，包含您的睡眠时长、各睡眠分期时长等不能识别个人身份的数据，用于辅助血压健康研究的判断。\n" +
            "血氧信息，包含您的夜间睡眠期血氧值等不能识别个人身份的数据，用于辅助血压健康研究的判断。\n" +
            "脉搏信息，包含PPG数据等不能识别个人身份的数据，用于辅助血压健康研究的判断。\n" +
            "高血压史信息: 包括是否有高血压、是否服用降压药等信息。\n" +
            "无感血压趋势和睡眠血压监测为本研究的基本功能，若您不提供以上信息，将无法使用本研究提供的服务。\n" +
            "研究过程中所有采集的数据由研究者授权专人负责管理，数据访问有认证鉴权控制，即只有研究者有访问和使用数据的权限。而后由研究者授权的专业研究人员完成数据分析和研究结果分析。\n" +
            "三、受益\n" +
            "为感谢您参加本次血压健康研究项目工作，我们将为您提供专业建议，帮助您了解血压健康状况、识别健康风险。\n" +
            "四、自愿参加与退出\n" +
            "研究开展前请您对采集环境和场景、指定动作或携带物品做详细的了解，然后由您自愿决定是否参与本次研究，您有权在研究的任何阶段退出。\n" +
            "五、保密责任\n" +
            "本研究所取得的结果与资料归睡眠血压健康研究项目的实施者所有并无偿使用，但您的合法权益不会因为本研究而受到侵犯。除非法律需要，您的身份不会被泄露。研究结果将在不泄露您的身份的前提下因科学目的而发表。由于我们的项目也是以保密形式进行的，希望您也不要把我们项目的内容告诉其他人或者公布出去，非常感谢您的配合\n" +
            "六、第三方数据共享\n" +
            "我们会将本次采集到的数据共享给第三方合作科技公司做血压创新研究。我们会与第三方合作科技公司签署合同并保障合作伙伴有义务保护您的个人数据。\n" +
            "七、免责声明\n" +
            "本服务仅作为睡眠血压研究，不作为医疗监测、诊断依据。\n" +
            "本人已充分了解本研究的目的、方法等内容，也充分了解本人参与此研究享受的权利和应该履行的义务。本人自愿参加此研究，并积极配合完成本研究的工作。"
    override fun getLayoutId(): Int = R.layout.activity_informed_consent_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 列出所有要加粗和变色的标题
        val titles = listOf(
                "一、研究方案介绍",
                "二、数据使用和保留",
                "三、受益",
                "四、自愿参加与退出",
                "五、保密责任",
                "六、第三方数据共享",
                "七、免责声明",
                "尊敬的用户:"
        )

        val spannableContent = SpannableString(content)
        // The colour is resolved once and shared by every colour span created in the loop.
        val primaryColor = getColor(R.color.color242A38)

        for (title in titles) {
            // indexOf returns only the first match, so "尊敬的用户:" is found at 0. A heading that
            // appeared twice would be styled only at its first place.
            val startIndex = content.indexOf(title)
            if (startIndex != -1) {
                // The end is exclusive. For the greeting, 0 plus 6 characters gives the range 0 to
                // 6.
                val endIndex = startIndex + title.length
                // 应用加粗样式
                val boldSpan = StyleSpan(Typeface.BOLD)
                // 应用颜色样式
                val colorSpan = ForegroundColorSpan(primaryColor)
                // New span objects are made on each pass, because setting one span object again
                // moves it to the new range instead of adding a second copy.
                spannableContent.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableContent.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // The view id comes from com.welsanex.lepucare.R while the layout comes from com.welsanex.db.R;
        // both must resolve to the same layout for findViewById to return non-null.
        findViewById<TextView>(com.welsanex.lepucare.R.id.consent_details_tv).text = spannableContent
        
        // This changes only the activity title and leaves the consent text unchanged.
        setTitle("知情同意书")
    }
}
