/*
 * Binds a RadioGroup's checked-change event to a command that receives the id of the newly checked
 * button.
 */
package com.ixrolix.beehive.base.mvvm.bindingadapter.radiugroup;

import android.databinding.BindingAdapter;
import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.ixrolix.beehive.base.mvvm.command.Command;

public class ViewBindingAdapter {
    /**
     * RadioGroup.setOnCheckedChangeListener
     *
     * @param radioGroup The RadioGroup which triggered the event.
     * @param command The event triggered
     */
    @BindingAdapter(value = "onRadioChangeCommand")
    public static void onRadioChange(RadioGroup radioGroup, final Command<Integer> command) {
        // This replaces any listener set earlier. The command must be non-null, and it receives -1
        // when the selection is cleared.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                command.execute(checkedId);
            }
        });
    }
}
