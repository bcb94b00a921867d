/*
 * Builds, once per process, a fixed table of composable lambdas for MainActivity to use. Each
 * entry passes an integer key, the flag false and the INSTANCE of a numbered class to the local
 * composableLambdaInstance. The object's fields initialize in declaration order the first time any
 * one of them is read, so all 72 runtime lambdas are made together and then reused on every later
 * read. The local function hands each request to the Compose runtime and, when the block takes
 * three parameters, wraps the result in a plain three-argument lambda. Each field's cast then
 * fixes the static type.
 */
package com.melroza.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// Shared composable lambda instances used by MainActivity, keyed by their composition group keys.
object `ComposableSingletons$MainActivityKt` {
    /**
     * Each cast checks only the raw Function3 or Function2 interface at run time, because the type
     * arguments are erased. A result that is not that interface throws ClassCastException while
     * the object initializes, and that failure leaves every field of the object unreadable, not
     * just this one. When the block implements Function3, it is the wrapper from
     * composableLambdaInstance that gets cast here.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(263019065,
        false, `ComposableSingletons$MainActivityKt$1`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The referenced class suffix is not the field number. Suffixes 1 to 72 each appear once, and
     * each equals the rank of the field name in text sort order. lambda_1 sorts first and uses 1;
     * lambda_10 through lambda_19 take 2 to 11; so lambda_2 ranks twelfth and uses 12.
     */
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1156617046,
        false, `ComposableSingletons$MainActivityKt$12`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * By the same ordering, lambda_2 and lambda_20 through lambda_29 fill ranks 12 to 22, so
     * lambda_3 ranks 23rd.
     */
    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1860013307,
        false, `ComposableSingletons$MainActivityKt$23`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Function2 fields receive the runtime ComposableLambda itself, not wrapped, because
     * composableLambdaInstance returns it unchanged unless the block implements Function3. Callers
     * pass only the composer and the changed mask.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(369431856,
        false, `ComposableSingletons$MainActivityKt$34`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(816143527,
        false, `ComposableSingletons$MainActivityKt$45`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-41517541,
        false, `ComposableSingletons$MainActivityKt$56`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * lambda_6 and lambda_60 to lambda_69 fill ranks 56 to 66, which leaves 67 for lambda_7.
     */
    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-884555575,
        false, `ComposableSingletons$MainActivityKt$67`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * lambda_70 to lambda_72 take 68 to 70 after lambda_7, so lambda_8 lands at 71 and lambda_9 at
     * 72, the highest suffix in the table.
     */
    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(-1027349312,
        false, `ComposableSingletons$MainActivityKt$71`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(238721473,
        false, `ComposableSingletons$MainActivityKt$72`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * lambda_10 sorts right after lambda_1, so it points at class 2. This is the lowest suffix
     * after 1 and explains why the 2 to 11 run starts at the tenth field.
     */
    internal val lambda_10: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(890773166,
        false, `ComposableSingletons$MainActivityKt$2`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(363740844,
        false, `ComposableSingletons$MainActivityKt$3`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_12: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1686333983,
        false, `ComposableSingletons$MainActivityKt$4`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Following the run that starts at lambda_10, lambda_13 uses 5. When looking up the body
     * behind a field, count by sorted name, not by position in this list.
     */
    internal val lambda_13: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1181946369,
        false, `ComposableSingletons$MainActivityKt$5`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_14: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1678696982,
        false, `ComposableSingletons$MainActivityKt$6`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_15: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1692045300,
        false, `ComposableSingletons$MainActivityKt$7`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This LazyItemScope entry goes through the same three-argument wrapper as the RowScope ones.
     * The wrapper types its first parameter as Any?, so either scope reaches the runtime lambda
     * unchanged.
     */
    internal val lambda_16: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-29167829,
        false, `ComposableSingletons$MainActivityKt$8`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_17: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1266145586,
        false, `ComposableSingletons$MainActivityKt$9`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_18: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(143246252,
        false, `ComposableSingletons$MainActivityKt$10`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_19: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-858677563,
        false, `ComposableSingletons$MainActivityKt$11`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * lambda_20 sorts directly after lambda_2, which holds 12, so it takes 13. That is why 12 is
     * missing from this run of suffixes.
     */
    internal val lambda_20: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(315660333,
        false, `ComposableSingletons$MainActivityKt$13`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_21: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-686263482,
        false, `ComposableSingletons$MainActivityKt$14`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_22: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(488074414,
        false, `ComposableSingletons$MainActivityKt$15`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_23: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-513849401,
        false, `ComposableSingletons$MainActivityKt$16`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_24: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-64202653,
        false, `ComposableSingletons$MainActivityKt$17`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_25: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(661775894,
        false, `ComposableSingletons$MainActivityKt$18`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_26: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1771931126,
        false, `ComposableSingletons$MainActivityKt$19`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_27: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1019285011,
        false, `ComposableSingletons$MainActivityKt$20`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_28: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1980910226,
        false, `ComposableSingletons$MainActivityKt$21`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_29: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1352431855,
        false, `ComposableSingletons$MainActivityKt$22`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * lambda_3 holds rank 23, so lambda_30 takes 24 and the next gap falls at 34, which lambda_4
     * uses.
     */
    internal val lambda_30: Function2<Composer, Int, Unit> = composableLambdaInstance(-1915990845,
        false, `ComposableSingletons$MainActivityKt$24`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_31: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-288230732,
        false, `ComposableSingletons$MainActivityKt$25`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_32: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1346537836,
        false, `ComposableSingletons$MainActivityKt$26`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_33: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1645692442,
        false, `ComposableSingletons$MainActivityKt$27`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_34: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(995564090,
        false, `ComposableSingletons$MainActivityKt$28`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_35: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-25496143,
        false, `ComposableSingletons$MainActivityKt$29`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_36: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(966551285,
        false, `ComposableSingletons$MainActivityKt$30`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_37: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(741532382,
        false, `ComposableSingletons$MainActivityKt$31`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_38: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1126874635,
        false, `ComposableSingletons$MainActivityKt$32`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_39: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-537367376,
        false, `ComposableSingletons$MainActivityKt$33`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * lambda_40 takes 35 because lambda_4 sits at 34. The same one-step gap recurs at 45 for
     * lambda_5 and at 56 for lambda_6.
     */
    internal val lambda_40: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1925447125,
        false, `ComposableSingletons$MainActivityKt$35`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_41: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1074076212,
        false, `ComposableSingletons$MainActivityKt$36`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_42: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(2090529789,
        false, `ComposableSingletons$MainActivityKt$37`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_43: Function2<Composer, Int, Unit> = composableLambdaInstance(261173537,
        false, `ComposableSingletons$MainActivityKt$38`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_44: Function2<Composer, Int, Unit> = composableLambdaInstance(-115543592,
        false, `ComposableSingletons$MainActivityKt$39`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_45: Function2<Composer, Int, Unit> = composableLambdaInstance(-638778875,
        false, `ComposableSingletons$MainActivityKt$40`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_46: Function2<Composer, Int, Unit> = composableLambdaInstance(121355364,
        false, `ComposableSingletons$MainActivityKt$41`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_47: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1579393595,
        false, `ComposableSingletons$MainActivityKt$42`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_48: Function2<Composer, Int, Unit> = composableLambdaInstance(60784665,
        false, `ComposableSingletons$MainActivityKt$43`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_49: Function2<Composer, Int, Unit> = composableLambdaInstance(237112922,
        false, `ComposableSingletons$MainActivityKt$44`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * lambda_50 takes 46 after lambda_5's 45, following the same pattern as lambda_40.
     */
    internal val lambda_50: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1981802330,
        false, `ComposableSingletons$MainActivityKt$46`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_51: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(967632198,
        false, `ComposableSingletons$MainActivityKt$47`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_52: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-174497332,
        false, `ComposableSingletons$MainActivityKt$48`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_53: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-2140484086,
        false, `ComposableSingletons$MainActivityKt$49`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_54: Function2<Composer, Int, Unit> = composableLambdaInstance(-923598850,
        false, `ComposableSingletons$MainActivityKt$50`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_55: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1985408403,
        false, `ComposableSingletons$MainActivityKt$51`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_56: Function2<Composer, Int, Unit> = composableLambdaInstance(350717111,
        false, `ComposableSingletons$MainActivityKt$52`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_57: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-714102591,
        false, `ComposableSingletons$MainActivityKt$53`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_58: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1943435767,
        false, `ComposableSingletons$MainActivityKt$54`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_59: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-351519868,
        false, `ComposableSingletons$MainActivityKt$55`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_60: Function2<Composer, Int, Unit> = composableLambdaInstance(440155909,
        false, `ComposableSingletons$MainActivityKt$57`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_61: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1013873935,
        false, `ComposableSingletons$MainActivityKt$58`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_62: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(900621899,
        false, `ComposableSingletons$MainActivityKt$59`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_63: Function2<Composer, Int, Unit> = composableLambdaInstance(173471939,
        false, `ComposableSingletons$MainActivityKt$60`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_64: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(753012590,
        false, `ComposableSingletons$MainActivityKt$61`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_65: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1470518501,
        false, `ComposableSingletons$MainActivityKt$62`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_66: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1875959066,
        false, `ComposableSingletons$MainActivityKt$63`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_67: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-927469337,
        false, `ComposableSingletons$MainActivityKt$64`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_68: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1300996274,
        false, `ComposableSingletons$MainActivityKt$65`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The run from lambda_60 to lambda_69 uses 57 to 66, so this entry is 66.
     */
    internal val lambda_69: Function2<Composer, Int, Unit> = composableLambdaInstance(1490990541,
        false, `ComposableSingletons$MainActivityKt$66`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * lambda_70 starts the last run at 68, right after lambda_7's 67.
     */
    internal val lambda_70: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(124160354,
        false, `ComposableSingletons$MainActivityKt$68`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_71: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1742546242,
        false, `ComposableSingletons$MainActivityKt$69`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This field is declared last, so it is assigned only after every earlier call has returned. A
     * failure in any earlier entry stops initialization before this one runs.
     */
    internal val lambda_72: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-413467940,
        false, `ComposableSingletons$MainActivityKt$70`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
}

/**
 * The runtime's composableLambdaInstance, with a plain three-parameter lambda around the result where
 * the block takes three: the runtime's ComposableLambda counts as a Function2, so the object's
 * `as Function3<…>` casts would otherwise throw.
 */
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): Any {
    // The runtime call receives the key, the tracked flag and the block unchanged; every field
    // above passes false for tracked. The result is kept in a local so the three-parameter wrapper
    // can close over it.
    val lambda: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
    // The test is made on the block, not on the runtime result. A Function3 block yields a new
    // Kotlin lambda that forwards its three arguments, in order, to the runtime lambda. Any other
    // block yields the runtime lambda as it is, leaving the caller's cast to decide whether it
    // fits. The object calls this function once per field, so each field keeps one wrapper for the
    // life of the process.
    return if (block is Function3<*, *, *, *>) { scope: Any?, composer: Composer, changed: Int -> lambda(scope, composer, changed) } else lambda
}
