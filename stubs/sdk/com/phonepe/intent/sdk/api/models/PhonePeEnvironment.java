// Stand-in for the PhonePe intent SDK's PhonePeEnvironment, which can't be had here.
package com.phonepe.intent.sdk.api.models;

public enum PhonePeEnvironment { RELEASE }
