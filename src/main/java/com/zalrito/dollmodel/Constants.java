/*
 * Holds a public, mutable static WeChat app id string.
 */
package com.zalrito.dollmodel;

// APP_ID 替换为你的应用从官方网站申请到的合法appID
public class Constants {

	public static String WX_APP_ID = "YOUR_WX_APP_ID";

}
