// Plain stand-in for the ironSource ad SDK's AdInfo.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
