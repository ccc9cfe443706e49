/*
 * Ties a view to a NestedScrollView in a CoordinatorLayout and sets the view's alpha from how far
 * the scroll view's top sits below the view's height.
 */
package com.ixrolix.beehive.base.view

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.v4.widget.NestedScrollView
import android.util.AttributeSet
import android.view.View
import com.ixrolix.beehive.util.XLog

class ProjectDetailBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {
    private var deltaY : Float = 0f
    override fun layoutDependsOn(parent: CoordinatorLayout?, child: View?, dependency: View?): Boolean {
        return dependency is NestedScrollView
    }

    // Fades the child in as the scroll view moves up towards it; the first distance seen is the reference.
    override fun onDependentViewChanged(parent: CoordinatorLayout?, child: View?, dependency: View?): Boolean {
        // Example: a first call with y=300 and height=100 gives deltaY 200; a later y=200 gives
        // alpha 1-100/200 = 0.5.
        if (deltaY == 0f){
            deltaY = dependency!!.y -  child!!.height
        }
        var dependencyY = dependency!!.y - child!!.height
        // Clamping keeps alpha at 1 once the scroll view reaches the child.
        if (dependencyY < 0){
            dependencyY= 0f
        }
        var alpha = 1 - dependencyY / deltaY
        child.alpha = alpha
        XLog.d("onDependentViewChanged:$alpha")
        return true
    }
}
