/*
 * Holds the ordered drawable ids for the loading animation; BaseFragment's progress dialog hands
 * them to its FrameAnimation as the frame list.
 */
package com.selvonix.wooyhmerchant.base;

import com.selvonix.wooyhmerchant.R;

/**
 * The array is an interface field, so it is implicitly public, static and final. The reference
 * cannot change, but its 47 entries, jiazai0 through jiazai46, can still be written by any caller.
 */
public interface PictureInterface {
    // 进度条图片
    int srcId[] = new int[]{
    R.drawable.jiazai0,
    R.drawable.jiazai1,
    R.drawable.jiazai2,
    R.drawable.jiazai3,
    R.drawable.jiazai4,
    R.drawable.jiazai5,
    R.drawable.jiazai6,
    R.drawable.jiazai7,
    R.drawable.jiazai8,
    R.drawable.jiazai9,
    R.drawable.jiazai10,
    R.drawable.jiazai11,
    R.drawable.jiazai12,
    R.drawable.jiazai13,
    R.drawable.jiazai14,
    R.drawable.jiazai15,
    R.drawable.jiazai16,
    R.drawable.jiazai17,
    R.drawable.jiazai18,
    R.drawable.jiazai19,
    R.drawable.jiazai20,
    R.drawable.jiazai21,
    R.drawable.jiazai22,
    R.drawable.jiazai23,
    R.drawable.jiazai24,
    R.drawable.jiazai25,
    R.drawable.jiazai26,
    R.drawable.jiazai27,
    R.drawable.jiazai28,
    R.drawable.jiazai29,
    R.drawable.jiazai30,
    R.drawable.jiazai31,
    R.drawable.jiazai32,
    R.drawable.jiazai33,
    R.drawable.jiazai34,
    R.drawable.jiazai35,
    R.drawable.jiazai36,
    R.drawable.jiazai37,
    R.drawable.jiazai38,
    R.drawable.jiazai39,
    R.drawable.jiazai40,
    R.drawable.jiazai41,
    R.drawable.jiazai42,
    R.drawable.jiazai43,
    R.drawable.jiazai44,
    R.drawable.jiazai45,
    R.drawable.jiazai46
};
}
