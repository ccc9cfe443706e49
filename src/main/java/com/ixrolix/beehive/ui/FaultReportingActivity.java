/*
 * Shows a fault report form with five check boxes. The first three act as a single-choice group
 * through click handlers. The last two are kept opposite each other through a checked-change
 * listener. Submitting shows a confirmation dialog, and dismissing it closes the activity.
 */
package com.ixrolix.beehive.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class FaultReportingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{
	private CheckBox cb1,cb2,cb3,cb4,cb5;
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_fault_reporting);
		cb1 = (CheckBox) findViewById(R.id.radioButton1);
		cb2 = (CheckBox) findViewById(R.id.radioButton2);
		cb3 = (CheckBox) findViewById(R.id.radioButton3);
		cb4 = (CheckBox) findViewById(R.id.radioButton4);
		cb5 = (CheckBox) findViewById(R.id.radioButton5);
	}

	@Override
	protected void initLinstener() {
		cb4.setOnCheckedChangeListener(this);
		cb5.setOnCheckedChangeListener(this);
		// Click listeners fire only on user taps, not on setChecked from code, so clearing the
		// other two does not cascade. Checking one clears the other two, and unchecking one leaves
		// the group with no selection.
		cb1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramView) {
				if (cb1.isChecked()) {
					cb2.setChecked(!cb1.isChecked());
					// This branch runs only while cb1 is checked, so the expression is false and
					// cb3 is unchecked.
					cb3.setChecked(!cb1.isChecked() ? true : false);
				}
			}
		});

		cb2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramView) {
				if (cb2.isChecked()) {
					cb1.setChecked(!cb2.isChecked());
					cb3.setChecked(!cb2.isChecked() ? true : false);
				}
			}
		});

		cb3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramView) {
				if (cb3.isChecked()) {
					cb1.setChecked(!cb3.isChecked());
					cb2.setChecked(!cb3.isChecked() ? true : false);
				}
			}
		});
	}

	@Override
	protected void initRequestVo() {

	}

	@Override
	protected void initDataCallBack() {

	}

	@Override
	protected void initData() {
		
	}
	@Override
	public void finish(View view){
		finish();
	}

	/**
	 * show() returns the dialog, so the dismiss listener is attached after the dialog is up. The
	 * positive button has no handler and only dismisses, which triggers the finish.
	 */
	public void submit(View view){
		// The dialog is built on this activity, which finishes once the dialog is dismissed.
		new AlertDialog.Builder(context).setTitle("故障申报成功")
		.setPositiveButton("确定", null).show()
		.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				FaultReportingActivity.this.finish();
			}
		});
	}

	/**
	 * This also fires on changes made in code. Checking 4 sets 5 to false, and if 5 actually
	 * changes, its callback sets 4 to true, which is already set, so the chain stops. Unchecking
	 * either box checks the other, so once either is touched exactly one of the pair stays
	 * checked.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.radioButton4:
			cb5.setChecked(!isChecked?true:false);
			break;
		case R.id.radioButton5:
			cb4.setChecked(!isChecked?true:false);
			break;
		default:
			break;
		}
		
	}
}
