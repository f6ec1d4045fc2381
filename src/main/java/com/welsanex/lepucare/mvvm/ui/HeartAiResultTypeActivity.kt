/*
 * Shows the detail of one kind of heart AI result. It reads a type code and an optional JSON pulse
 * wave result from the launching intent. Every diagnose item of that type becomes a numbered
 * 30-second time window in a two-column grid, and the image and text views are filled for the
 * chosen code. initView first hides both harm sections, then the branch for the type code switches
 * back on the ones it uses, so a code with no branch keeps them hidden. All of this runs once in
 * onCreate, after Hilt has injected gson.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.adapter.HeartAiResultTypeAdapter
import com.welsanex.lepucare.mvvm.data.AiResultNumberTime
import com.welsanex.lepucare.mvvm.data.PulseWaveResult
import com.welsanex.lepucare.mvvm.util.ext.formatTimeOfDay
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app/HeartAiResultTypeActivity")
class HeartAiResultTypeActivity : Hilt_HeartAiResultTypeActivity() {

    /**
     * Hilt fills this during super.onCreate, so it can only be used after that call, which is why
     * initView runs afterwards.
     */
    @Inject
    lateinit var gson: Gson

    override fun getLayoutId() = R.layout.activity_heart_ai_result_type
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Rows for the grid. The list stays empty when no JSON extra is given or no item matches
        // the type, and the adapter then gets an empty list.
        val ArrayList = ArrayList<AiResultNumberTime>()
        // Defaults to 1 when the extra is absent, and no branch of the when below handles 1, so
        // only the shared setup then applies.
        val type = intent.getIntExtra("ai_result_type", 1)
        val numberType = intent.getIntExtra("ai_number_type", 0)
        val json = intent.getStringExtra("pulseWaveResultJson")
        // A null or empty extra skips parsing entirely rather than handing Gson an empty string.
        if(json != null && json.isNotEmpty()){
            val pulseWaveResultJson = gson.fromJson(json, PulseWaveResult::class.java)
            // index counts all diagnose items, not just the matching ones, so labels can skip
            // numbers: with item types 101, 110, 101 and type 101, the rows are numbered 1 and 3.
            pulseWaveResultJson.diagnoseItems.forEachIndexed {index,item ->
                if(type == item.type.toInt()){
                    val Ttime = formatTimeOfDay(item.startTime)
                    // each event spans 30 seconds from its start time
                    val value = Calendar.getInstance()
                    value.timeInMillis = item.startTime
                    // For example, a start of 10:15:40 local time gives an end of 10:16:10, and a
                    // window crossing midnight wraps, so 23:59:50 gives 00:00:20.
                    value.add(Calendar.SECOND, 30)
                    val formatter = SimpleDateFormat("HH:mm:ss")
                    val end = formatter.format(value.time)
                    // Adding one to index makes the numbering start at one, and the time text
                    // joins the formatted start and the computed end with a hyphen.
                    ArrayList.add(AiResultNumberTime("第${index+1}次", "$Ttime-$end"))
                }
            }
        }
        LogUtils.i("times = $ArrayList")
        // Both harm sections start hidden, and each branch below re-shows what it uses; only 201
        // re-shows the detail section.
        setTitle(getString(R.string.str_0497))
        setHarmIsShow(false)
        setHarmDetailIsShow(false)
        // Two columns, so consecutive time windows sit side by side.
        val manager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.heart_ai_result_type_rv).layoutManager = manager
        // The adapter receives the list once it is fully built, and nothing adds to it later.
        val adapter =  HeartAiResultTypeAdapter(R.layout.item_heart_ai_result_type, ArrayList)
        findViewById<RecyclerView>(R.id.heart_ai_result_type_rv).adapter = adapter
        // Each code picks its own image and strings, and any view a branch does not set keeps its
        // layout value.
        when(type){
            101 -> {
                findViewById<ImageView>(R.id.heart_ai_result_type_iv).setImageResource(R.mipmap.atrial_fibrillation_type)
                findViewById<TextView>(R.id.heart_ai_result_type_interpretation_tv).text = getString(R.string.str_05f9)
                findViewById<TextView>(R.id.symptoms_description_tv).text = getString(R.string.str_0267)
                setHarmIsShow(true)
            }
            110 -> {
                findViewById<ImageView>(R.id.heart_ai_result_type_iv).setImageResource(R.mipmap.suspected_premature_beats)
                findViewById<TextView>(R.id.heart_ai_result_type_interpretation_tv).text = getString(R.string.str_026b)
                findViewById<TextView>(R.id.symptoms_description_tv).text = getString(R.string.str_0adf)
                findViewById<TextView>(R.id.heart_ai_result_type_common_harm_tv).text = getString(R.string.str_07eb)
                findViewById<TextView>(R.id.symptoms_description_harm_tv).text = getString(R.string.str_087d)
                setHarmIsShow(true)
                findViewById<TextView>(R.id.atrial_fibrillation_attention_tv).text = getString(R.string.str_087c)
            }
            120 -> {
                // This branch hides the attention, symptom and life-consideration views instead of
                // filling them, unlike the other branches.
                findViewById<ImageView>(R.id.attention_hint_icon_iv).visibility = View.GONE
                findViewById<TextView>(R.id.considerations_life_tv).visibility = View.GONE
                findViewById<TextView>(R.id.atrial_fibrillation_attention_tv).visibility = View.GONE
                findViewById<ImageView>(R.id.heart_ai_result_type_iv).setImageResource(R.mipmap.irregular_heart_rate)
                findViewById<TextView>(R.id.heart_ai_result_type_interpretation_tv).text = getString(R.string.str_0269)
                findViewById<TextView>(R.id.symptoms_description_tv).visibility = View.GONE
                findViewById<TextView>(R.id.heart_ai_result_type_common_symptoms_tv).visibility = View.GONE
                findViewById<ImageView>(R.id.heart_ai_result_type_common_symptoms_iv).visibility = View.GONE
                findViewById<TextView>(R.id.heart_ai_result_type_common_harm_tv).text = getString(R.string.str_07ec)
                findViewById<TextView>(R.id.symptoms_description_harm_tv).text = getString(R.string.str_062d)
                setHarmIsShow(true)
            }
            201 -> {
                findViewById<TextView>(R.id.heart_ai_result_type_common_symptoms_tv).text = getString(R.string.str_0be9)
                findViewById<ImageView>(R.id.heart_ai_result_type_iv).setImageResource(R.mipmap.tachycardia)

                findViewById<TextView>(R.id.heart_ai_result_type_interpretation_tv).text = getString(R.string.str_0268)
                findViewById<TextView>(R.id.symptoms_description_tv).text = getString(R.string.str_0ae0)
                findViewById<TextView>(R.id.heart_ai_result_type_common_harm_tv).text = getString(R.string.str_087b)
                findViewById<TextView>(R.id.symptoms_description_harm_tv).text = getString(R.string.str_0af0)
                setHarmIsShow(true)
                setHarmDetailIsShow(true)
                findViewById<TextView>(R.id.atrial_fibrillation_attention_tv).text = getString(R.string.str_0aef)

            }
            202 -> {
                findViewById<TextView>(R.id.heart_ai_result_type_common_symptoms_tv).text = getString(R.string.str_0be9)
                findViewById<ImageView>(R.id.heart_ai_result_type_iv).setImageResource(R.mipmap.bradycardia)
                findViewById<TextView>(R.id.heart_ai_result_type_interpretation_tv).text = getString(R.string.str_0266)
                findViewById<TextView>(R.id.symptoms_description_tv).text = getString(R.string.str_0ade)
                findViewById<TextView>(R.id.heart_ai_result_type_common_harm_tv).text = getString(R.string.str_087b)
                // Two strings joined by a line break, followed by a trailing newline.
                findViewById<TextView>(R.id.symptoms_description_harm_tv).text = getString(R.string.str_007e)+"\n"+getString(R.string.str_007b)+"\n"
                setHarmIsShow(true)
                findViewById<TextView>(R.id.atrial_fibrillation_attention_tv).text = getString(R.string.str_01c6)
                getString(R.string.str_07ca)
                getString(R.string.str_07cb)
            }
        }

    }

    /**
     * Toggles the harm detail text, its heading and the pathogen incentive image as one group;
     * GONE also frees the space they take in the layout.
     */
    fun setHarmDetailIsShow(isShow:Boolean){
        if(isShow){
            findViewById<TextView>(R.id.heart_ai_result_type_harm_detail_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.heart_ai_result_type_harm_tv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.heart_ai_result_pathogen_incentive_iv).visibility =
                View.VISIBLE
        }else{
            findViewById<TextView>(R.id.heart_ai_result_type_harm_detail_tv).visibility = View.GONE
            findViewById<TextView>(R.id.heart_ai_result_type_harm_tv).visibility = View.GONE
            findViewById<ImageView>(R.id.heart_ai_result_pathogen_incentive_iv).visibility =
                View.GONE
        }
    }

    /**
     * Toggles the harm icon, the common harm heading and its description as one group, while the
     * branches set the texts and call this for visibility.
     */
    fun setHarmIsShow(isShow:Boolean){
        if(isShow){
            findViewById<ImageView>(R.id.heart_ai_result_type_harm_iv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.heart_ai_result_type_common_harm_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.symptoms_description_harm_tv).visibility = View.VISIBLE
        }else{
            findViewById<ImageView>(R.id.heart_ai_result_type_harm_iv).visibility = View.GONE
            findViewById<TextView>(R.id.heart_ai_result_type_common_harm_tv).visibility = View.GONE
            findViewById<TextView>(R.id.symptoms_description_harm_tv).visibility = View.GONE
        }
    }

}
