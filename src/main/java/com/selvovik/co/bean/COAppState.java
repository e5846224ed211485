package com.selvovik.co.bean;

/** The "co_app_state" part of the system data. */
public class COAppState {
}
