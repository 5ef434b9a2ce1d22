package com.shampaggon.crackshot;

/**
 * Stand-in for CrackShot's CSUtility, which the plug-in only constructs.
 */
public class CSUtility {

}
