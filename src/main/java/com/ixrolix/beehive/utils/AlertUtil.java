/*
 * Static helpers that build an AlertDialog for the given context and show it at once. The three
 * choice overloads differ only in taking string resource ids or plain strings, and in whether a
 * title is set. Every overload passes the same listener to each of its buttons, so the listener
 * has to use its which argument (BUTTON_POSITIVE or BUTTON_NEGATIVE) to tell the buttons apart.
 */
package com.ixrolix.beehive.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertUtil {
	/**
	 * Message and button labels here are string resource ids, which the builder resolves against
	 * the context.
	 */
	public static void showChoiceDialog(Context context , int message , int positiveButton,  int negativeButton  , DialogInterface.OnClickListener listener){
		new AlertDialog.Builder(context)
		.setMessage(message)
		.setPositiveButton(positiveButton ,listener) 
		.setNegativeButton(negativeButton ,listener).show();
	}
	
	public static void showChoiceDialog(Context context , String message , String positiveButton,  String negativeButton  , DialogInterface.OnClickListener listener){
		new AlertDialog.Builder(context)
		.setMessage(message)
		.setPositiveButton(positiveButton ,listener) 
		.setNegativeButton(negativeButton ,listener).show();
	}
	
	public static void showChoiceDialog(Context context ,String title ,  String message , String positiveButton,  String negativeButton  , DialogInterface.OnClickListener listener){
		new AlertDialog.Builder(context)
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton(positiveButton ,listener) 
		.setNegativeButton(negativeButton ,listener).show();
	}
	
	/**
	 * Sets only a negative button, so the listener only ever receives BUTTON_NEGATIVE. Dismissing
	 * the dialog with back or an outside touch cancels it and does not call this listener.
	 */
	public static void showSureDialog(Context context ,String title ,  String message  ,String negativeButton  , DialogInterface.OnClickListener listener){
		new AlertDialog.Builder(context)
		.setTitle(title)
		.setMessage(message) 
		.setNegativeButton(negativeButton ,listener).show();
	}
}
