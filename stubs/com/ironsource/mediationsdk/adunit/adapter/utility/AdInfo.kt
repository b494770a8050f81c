// Plain stand-in for ironSource's AdInfo.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
