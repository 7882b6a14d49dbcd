// Stand-in for the in-app billing helper's Purchase: never made, since the stand-in store answers unpaid.
package com.android.vending.billing;

public class Purchase {
}
