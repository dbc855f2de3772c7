/*
 * Callback interface whose single method hands an integer count to the implementer.
 */
package com.zalvelor.token.customview;

/**
 * 进货数量改变回调
 */

public interface IChangeCoutCallback {
    void change(int count);
}
