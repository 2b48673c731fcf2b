/*
 * Holds a context and is created only through create, because the constructor is private;
 * setContext swaps the context and reruns the same init step as construction.
 */
package com.talvefen.dongyuan.bigualu.util;

import android.content.Context;

public final class ContextHelper extends BaseBean {

	private Context context;

	private ContextHelper(Context context){
		this.context = context;
		init();
	}

	public static ContextHelper create(Context context){
		return new ContextHelper(context);
	}

	private void init(){

	}

	public void setContext(Context context){
		this.context = context;
		init();
	}


}
