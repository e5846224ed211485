package com.selvovik.co.bean;

/** An evaluated asset of a client. */
public class AssetsEvaluate {
}
