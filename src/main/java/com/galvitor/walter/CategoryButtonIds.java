package com.galvitor.walter;

import phone.dkoqiwe.protection.R;

/** View ids named by the Kotlin screens. */
public class CategoryButtonIds {
    public static final int topBar = R.id.topbar;
    public static final int list = R.id.list;
    public static final int containerView = R.id.containerView;
    public static final int bannerView = R.id.bannerView;
    public static final int firstCategoryButton = R.id.firstCategoryButton;
    public static final int secondCategoryButton = R.id.secondCategoryButton;
    public static final int thirdCategoryButton = R.id.thirdCategoryButton;
    public static final int fourthCategoryButton = R.id.fourthCategoryButton;
    public static final int fifthCategoryButton = R.id.fifthCategoryButton;
    public static final int sixthCategoryButton = R.id.sixthCategoryButton;
}
