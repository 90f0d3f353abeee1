package com.alribex.dawn.ui.mine.wallet.bean;

/**
 * Tells open screens that the wallet changed (a top-up), so they fetch the balance again.
 */
public class WalletMessage {
}
