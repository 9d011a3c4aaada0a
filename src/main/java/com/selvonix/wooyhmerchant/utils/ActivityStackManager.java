/*
 * Keeps static, Vector-backed lists of BaseActivity instances so screens can be looked up or
 * finished from anywhere. activityStack is the main list; activityStack3 is emptied only by exit3
 * and exit4, and activityStack4 is only appended to here. Each add method skips an instance
 * already present, keeping insertion order. Bulk methods lock the list they walk, finish matching
 * activities, then clear that list.
 */
package com.selvonix.wooyhmerchant.utils;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.selvonix.wooyhmerchant.base.BaseActivity;

import java.util.Iterator;
import java.util.Vector;

public class ActivityStackManager {


	public static final Vector<BaseActivity> activityStack = new Vector<>();

	public static final Vector<BaseActivity> activityStack3 = new Vector<>();
	public static final Vector<BaseActivity> activityStack4 = new Vector<>();

	public static void add4(BaseActivity activity) {
		if(activityStack4.contains(activity)) {
			return;
		}
		activityStack4.add(activity);
	}

	public static void add(BaseActivity activity) {
		if(activityStack.contains(activity)){
			return;
		}
		activityStack.add(activity);
	}

	public static void add3(BaseActivity activity) {
		if(activityStack3.contains(activity)){
			return;
		}else {
			activityStack3.add(activity);
		}

	}

	public static void remove(BaseActivity activity) {
		if(activityStack.contains(activity)){
			activityStack.remove(activity);
		}

	}

	public static void clear() {
		activityStack.clear();
	}

	/**
	 * Throws NoSuchElementException when the list is empty, as Vector.lastElement does.
	 */
	public static BaseActivity getLast() {
		return activityStack.lastElement();
	}

	public static int getSize() {
		return activityStack.size();
	}

	public static void exit() {
		synchronized (activityStack) {
			for (BaseActivity activity : activityStack) {
				if (activity != null) {
					activity.finish();
				}
			}
			clear();
		}

	}

	/**
	 * Finishes every activity whose runtime class is exactly cls (subclasses don't match), leaves
	 * them in the list and returns null.
	 */
	public static <T extends BaseActivity> T findActivity(Class<T> cls){
		synchronized (activityStack){
			for (BaseActivity activity : activityStack) {
				if (activity != null&&activity.getClass()==cls) {
					activity.finish();
				}
			}

		}
		return null;
	}
	public static <T extends BaseActivity> T removeActivity(Class<T> cls){
		synchronized (activityStack){
			// Removing through the iterator is what allows deletion mid-loop; removing through the
			// Vector itself would make its fail-fast iterator throw
			// ConcurrentModificationException.
			for (Iterator<BaseActivity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
				BaseActivity activity = iterator.next();
				if (activity != null&&activity.getClass()==cls){
					iterator.remove();
				}
			}

		}
		return null;
	}


	/**
	 * Finishes all activities except those of class cls, then clears the whole list, so the kept
	 * ones are no longer tracked either.
	 */
	public static <T extends BaseActivity> T exit2(Class<T> cls) {
		synchronized (activityStack) {
			for (BaseActivity activity : activityStack) {
				if (activity != null && activity.getClass()!=cls) {
					activity.finish();
				}
			}
			activityStack.clear();
		}
		return null;
	}

	public static <T extends AppCompatActivity> T exit4() {
		synchronized (activityStack3) {
			for (AppCompatActivity activity : activityStack3) {
				if (activity != null && activity.getClass()!=null) {
					activity.finish();
				}
			}
			activityStack3.clear();
		}
		return null;
	}


	public static <T extends AppCompatActivity> T exit3(Class<T> cls) {
		synchronized (activityStack3) {
			for (AppCompatActivity activity : activityStack3) {
				if (activity != null && activity.getClass()!=cls) {
					activity.finish();
				}
			}
			activityStack3.clear();
		}
		return null;
	}

	/**
	 * Returns the first activity of exactly class cls, or null; unlike the bulk methods it takes
	 * no lock on the list.
	 */
	public static <T extends BaseActivity> T getActivity(Class<T> cls)
	{
		T resultAty = null;
		for (int i = 0, size = activityStack.size(); i < size; i++)
		{
			Activity aty = activityStack.get(i);
			if (aty.getClass() == cls)
			{
				resultAty = (T) aty;
				break;
			}
		}
		return resultAty;
	}

	/**
	 * Finishes only the first match from getActivity and leaves it in the list.
	 */
	public static <T extends BaseActivity> T finishActivity(Class<T> cls)
	{
		T aty = getActivity(cls);
		if (aty != null)
		{
			aty.finish();
		}
		return aty;
	}
}
