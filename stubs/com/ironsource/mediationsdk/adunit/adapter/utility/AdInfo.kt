// Plain stand-in for the ironSource ad SDK's AdInfo (an ad service, not rebuilt).
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
