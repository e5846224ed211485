package com.selvovik.co.bean;

/** An earlier evaluation of an asset. */
public class AssetsEvaluateHistory {
}
