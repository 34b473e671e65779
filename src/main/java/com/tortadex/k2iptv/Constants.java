package com.tortadex.k2iptv;

public class Constants {
    // name of the restricted-categories database, under the app's files dir
    public static final String restrictDatabaseFile = "restrict.db";
    // secret that RestrictCategoryDB mixes into each category's key
    public static final String randomPassword = "89479d477ae8822f146f416f";
}
