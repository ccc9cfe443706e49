/*
 * Builds a three-part title bar (left, center and right) by inflating a data-bound layout into
 * this RelativeLayout. Every constructor runs init, so binding is ready before any setter is
 * called. The center slot shows either text or an image, and each center setter hides the other
 * one. The right text setters also hide the right button. Click handlers are kept in fields, and
 * the registered listeners call whatever the field holds at click time, so a later add call
 * replaces the action without registering the listener again.
 */
package com.ixrolix.beehive.base.view

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ixrolix.beehive.R
import com.ixrolix.beehive.databinding.CommonTitleBinding
import com.ixrolix.beehive.util.DensityUtil

class CommonTitle : RelativeLayout {
    /**
     * Defaults are no-op lambdas, so a clicked area does nothing until a handler is added.
     */
    private var mLeftClick:() -> Unit = {}
    private var mRightClick:() -> Unit = {}
    private var mTitleClick:() -> Unit = {}

    lateinit var binding: CommonTitleBinding
    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context?) {
        // attachToRoot is true, so the inflated views become children of this CommonTitle itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_title, this, true)
        defaultViewSet()
    }

    fun setBackColor(color: Int) {
        this.setBackgroundColor(color)
    }

    /**
     * Switches the right slot to text mode; the button is set to GONE, so it takes no space.
     */
    fun setRightText(text: String) {
        binding.titleRightBtn.visibility = View.GONE
        binding.titleRightText.visibility = View.VISIBLE
        binding.titleRightText.text = text
    }

    /**
     * Same as the String overload, but the string resource id is resolved first.
     */
    fun setRightText(textId : Int){
        binding.titleRightBtn.visibility = View.GONE
        binding.titleRightText.visibility = View.VISIBLE
        binding.titleRightText.text = context.resources.getString(textId)
    }

    private fun defaultViewSet() {
        showText()
    }


    /**
     * Puts a back icon on the left with 16dp of padding on every side, converted to pixels, and
     * wires both the container and the button to the stored handler.
     */
    fun addBackEvent(listener: () -> Unit){
        // A repeated call with the same lambda leaves the field as it is; either way the listeners
        // below read the field when clicked.
        if (mLeftClick != listener){
            mLeftClick = listener
        }
        setLeftImage(R.mipmap.back)
        val hanOf = DensityUtil.dip2px(context, 16f)
        binding.titleLeftBtn.setPadding(hanOf, hanOf, hanOf, hanOf)
        binding.titleLeftContainer.setOnClickListener {mLeftClick()}
        binding.titleLeftBtn.setOnClickListener {mLeftClick()}
    }

    fun addRightEvent(l : () -> Unit) {
        mRightClick = l
        binding.titleRightContainer.setOnClickListener(View.OnClickListener { mRightClick() })
        binding.titleRightBtn.setOnClickListener { mRightClick() }
        binding.titleRightText.setOnClickListener { mRightClick() }
    }

    /**
     * Unlike addRightEvent, the right container gets no listener here, so only the button and the
     * text respond.
     */
    fun addRightEventOnlyButton(l: () -> Unit) {
        mRightClick = l
        binding.titleRightBtn.setOnClickListener { mRightClick() }
        binding.titleRightText.setOnClickListener { mRightClick() }
    }

    /**
     * Replaces the left handler without touching the icon or padding, unlike addBackEvent.
     */
    fun addLeftEvent(l : () -> Unit) {
        mLeftClick = l
        binding.titleLeftContainer.setOnClickListener { mLeftClick() }
        binding.titleLeftBtn.setOnClickListener { mLeftClick() }
    }

    fun hideLeftContainer(){
        binding.titleLeftContainer.visibility = View.GONE
    }

    fun setTitle(title : String){
        binding.titleCenterImg.visibility = View.GONE
        binding.titleCenterText.visibility = View.VISIBLE
        binding.titleCenterText.text = title
    }

    fun setTitle(textId : Int){
        binding.titleCenterImg.visibility = View.GONE
        binding.titleCenterText.visibility = View.VISIBLE
        binding.titleCenterText.setText(textId)
    }

    /**
     * Image counterpart of setTitle: hides the center text and shows the drawable instead.
     */
    fun setTitleRes(drawableRes : Int){
        binding.titleCenterText.visibility = View.GONE
        binding.titleCenterImg.visibility = View.VISIBLE
        binding.titleCenterImg.setImageResource(drawableRes)
    }

    fun setLeftImage(res: Int) {

        binding.titleLeftBtn.setImageResource(res)

    }

    fun setRightImage(res: Int) {

        binding.titleRightBtn.setImageResource(res)

    }

    /**
     * The value goes to ImageView.setColorFilter(Int), which reads it as a color, not as a
     * resource id.
     */
    fun setRightImageColorFilter(res: Int) {

        binding.titleRightBtn.setColorFilter(res)

    }

    /**
     * This only toggles the text; it does not hide a center image shown by setTitleRes.
     */
    fun showText() {
        binding.titleCenterText.visibility = View.VISIBLE
    }

    fun hideText(){
        binding.titleCenterText.visibility = View.GONE
    }

    fun showLeft(){
        binding.titleLeftContainer.visibility = View.VISIBLE
    }

    fun hideLeft(){
        binding.titleLeftContainer.visibility = View.GONE
    }

    fun showRight(){
        binding.titleRightContainer.visibility = View.VISIBLE
    }

    fun hideRight(){
        binding.titleRightContainer.visibility = View.GONE
    }
}
