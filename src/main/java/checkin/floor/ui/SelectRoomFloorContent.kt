package checkin.floor.ui

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import backlayout.BackButtonClick
import backlayout.BackButtonLayout

import components.CheckToggle
import components.PrimaryButton
import components.SecondaryButton
import components.ToggleColors

import d1.j_2

import d3.i_2
import d3.v_2
import d3.x_2

import app.text.style.h0_2

import floor.FloorEvent
import floor.FloorItem
import floor.FloorState

import icons.R as IconsR

import k2.g1_2
import k2.q1_2
import k2.r1_2

import app.functions.n_2

import modifier.clickableWithOptions
import modifier.clickableWithoutRipple

import p1.o4_2

import r3.h_2

import resources.R

import indication.q0_2
import indication.r0_2

import s1.b2_2
import s1.e_2
import s1.l2_2
import s1.l_2
import s1.n2_2
import s1.o_2
import s1.p3_2

import shimmer.loadingPlaceholder

import app.theme2.AppTheme
import app.theme2.Dimens
import theme.IconSizes
import theme.contentColor

import w0.c1_2
import w0.m0_2
import w0.o0_2
import w0.v0_2
import w0.y0_2

import x2.g0_2
import x2.w_2

import y51.y_2

import z2.g_2

/**
 * Draws one floor row as a toggle and a label. Tapping anywhere on the row, or on the toggle,
 * emits floor.event when the floor is enabled, and both parts are placeholder-masked while
 * loading.
 */
private fun floorToggle(
    modifier: Modifier,
    onEvent: (FloorEvent) -> Unit,
    floor: FloorItem,
    loading: Boolean,
    parentComposer: l_2,
    i: Int,
) {
    // Each argument has a 3-bit slot in these flags: modifier under 14, onEvent under 112, floor
    // under 896, loading under 7168. Within a slot the first value (4, 32, 256, 2048) marks a
    // change, as the tests at 107 and 108 read it.
    var dirty = i
    val composer: l_2 = parentComposer.g(1366893660)
    // A slot is only filled here when the caller left it zero. Otherwise the caller's flags are
    // kept as they are.
    if (i and 14 == 0) {
        dirty = (if (composer.P(modifier)) 4 else 2) or i
    }
    if (i and 112 == 0) {
        dirty = dirty or (if (composer.B(onEvent)) 32 else 16)
    }
    if (i and 896 == 0) {
        dirty = dirty or (if (composer.P(floor)) 256 else 128)
    }
    if (i and 7168 == 0) {
        dirty = dirty or (if (composer.a(loading)) 2048 else 1024)
    }
    // The body is skipped only when every argument slot holds its second value (2, 16, 128, 1024)
    // and bit 0 is clear. The mask 5851 reads the first and third bit of each 3-bit slot plus bit
    // 0, and 2 + 16 + 128 + 1024 = 1170.
    if ((dirty and 5851) == 1170 && composer.h()) {
        composer.H()
    } else {
        if (o_2.I()) {
            o_2.U(1366893660, dirty, -1, "com.examplehotel.app.presentation.ui.checkin_flow.selectroom_new.floor.ui.FloorToggle (SelectRoomFloorContent.kt:206)")
        }
        composer.y(-4392638)
        // Both lambdas capture floor and onEvent. They are rebuilt whenever either argument
        // changes, so a tap never acts on an old floor or an old callback.
        val floorChanged = (dirty and 896) == 256
        val onEventChanged = (dirty and 112) == 32
        var rememberedClick: Any? = composer.z()
        if (floorChanged || onEventChanged || rememberedClick === l_2.a.a()) {
            rememberedClick = {
                if (floor.enabled) {
                    onEvent(floor.event)
                }
            }
            composer.p(rememberedClick)
        }
        val onRowClick = rememberedClick as () -> Unit
        composer.O()
        val clickModifier: Modifier = clickableWithoutRipple(modifier, onRowClick)
        composer.y(-4388392)
        var rememberedSemantics: Any? = composer.z()
        // Only floor is tested here, because the semantics block reads floor and never calls
        // onEvent.
        if (floorChanged || rememberedSemantics === l_2.a.a()) {
            rememberedSemantics = { semantics: x_2 ->
                v_2.X(semantics, i_2.b.e())
                if (!floor.enabled) {
                    v_2.k(semantics)
                }
                v_2.Y(semantics, floor.selected)
                v_2.P(semantics, floor.label)
            }
            composer.p(rememberedSemantics)
        }
        val semanticsBlock = rememberedSemantics as (x_2) -> Unit
        composer.O()
        // The second argument is 1.0 for enabled floors and 0.5 for disabled ones. It is applied
        // after the click and semantics modifiers.
        val rowModifier: Modifier = h2.a_2.a(d3.o_2.a(clickModifier, semanticsBlock), if (floor.enabled) 1.0f else 0.5f)
        val verticalAlignment = e2.c_2.a.i()
        composer.y(693286680)
        val rowPolicy: g0_2 = m0_2.a(w0.b_2.a.f(), verticalAlignment, composer, 48)
        composer.y(-1323940314)
        val compositeKeyHash: Int = s1.i_2.a(composer, 0)
        val localMap: s1.x_2 = composer.n()
        val nodeCompanion: g_2.a_2 = g_2.E0
        val constructor: Function0<g_2> = nodeCompanion.a()
        val skippableUpdate: n_2<n2_2<g_2>, l_2, Int, Unit> = w_2.a(rowModifier)
        if (composer.i() !is e_2<*>) {
            s1.i_2.c()
        }
        composer.E()
        if (composer.e()) {
            composer.G(constructor)
        } else {
            composer.o()
        }
        val updater: l_2 = p3_2.a(composer)
        p3_2.b(updater, rowPolicy, nodeCompanion.c())
        p3_2.b(updater, localMap, nodeCompanion.e())
        val setCompositeKeyHash = nodeCompanion.b()
        // The key hash is rewritten when e() reports true or when the stored value differs from
        // compositeKeyHash. An unchanged hash is not written again.
        if (updater.e() || updater.z() != compositeKeyHash) {
            updater.p(compositeKeyHash)
            updater.l(compositeKeyHash, setCompositeKeyHash)
        }
        skippableUpdate.invoke(n2_2.a(n2_2.b(composer)), composer, 0)
        composer.y(2058660585)
        val rowScope = o0_2.a
        val companion: Modifier.Companion = Modifier
        // Default mask 14 keeps only the first padding value, Dimens.toggleStartPadding. The zeros
        // passed for the other three are ignored.
        val toggleModifier: Modifier = q_2.m(companion, Dimens.toggleStartPadding, 0.0f, 0.0f, 0.0f, 14, null)
        val placeholderColor = q1_2.b.d()
        // Shifting by 6 moves the loading slot (bits 10 to 12) onto bits 4 to 6, the slot for
        // loadingPlaceholder's second argument. For example, 2048 shr 6 = 32, so a change in
        // loading carries over.
        val loadingFlags = dirty shr 6 and 112
        val placeholderModifier: Modifier = loadingPlaceholder(toggleModifier, loading, null, placeholderColor, composer, loadingFlags or 3078, 2)
        val checked: Boolean = floor.selected
        val checkedColor = contentColor
        val uncheckedColor = contentColor
        val disabledColor = contentColor
        val borderColor = contentColor
        val toggleColors = ToggleColors(checkedColor, borderColor, uncheckedColor, disabledColor)
        composer.y(-1505310063)
        var rememberedToggle: Any? = composer.z()
        if (floorChanged || onEventChanged || rememberedToggle === l_2.a.a()) {
            rememberedToggle = {
                if (floor.enabled) {
                    onEvent(floor.event)
                }
            }
            composer.p(rememberedToggle)
        }
        val onToggle = rememberedToggle as () -> Unit
        composer.O()
        // checked comes straight from floor.selected, so the toggle only changes when new state
        // arrives after onEvent.
        CheckToggle(checked, onToggle, placeholderModifier, false, 0.0f, toggleColors, null, composer, 0, 88)
        // Mask 13 keeps only the second padding value, Dimens.itemSpacing.
        val labelModifier: Modifier = loadingPlaceholder(q_2.m(companion, 0.0f, Dimens.itemSpacing, 0.0f, 0.0f, 13, null), loading, null, 0L, composer, loadingFlags or 6, 6)
        val label: String = floor.label
        val labelStyle: h0_2 = AppTheme.typography(composer, 6).body
        o4_2.b(label, labelModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 384, 0, 65528)
        // These closes pair in reverse with the opens at 164, 149, 140 and 138. Adding or dropping
        // one without its partner unbalances the group nesting.
        composer.O()
        composer.s()
        composer.O()
        composer.O()
        if (o_2.I()) {
            o_2.T()
        }
    }
    // Re-invokes this function with the same arguments and with bit 0 of the caller flags set.
    val scope: l2_2? = composer.j()
    if (scope != null) {
        scope.a { nextComposer: l_2, _: Int ->
            floorToggle(modifier, onEvent, floor, loading, nextComposer, b2_2.a(i or 1))
        }
    }
}

/**
 * Builds the floor picker. It draws a background with top and bottom images, a fading scrollable
 * list of floor rows, an optional secondary button, a primary button, the title, and a header
 * action row. Back presses always emit FloorEvent.Back.
 */
fun selectRoomFloorContent(
    onEvent: (FloorEvent) -> Unit,
    display: FloorState.Display,
    loading: Boolean,
    parentComposer: l_2,
    i: Int,
) {
    val composer: l_2 = parentComposer.g(323309238)
    if (o_2.I()) {
        o_2.U(323309238, i, -1, "com.examplehotel.app.presentation.ui.checkin_flow.selectroom_new.floor.ui.SelectRoomFloorContent (SelectRoomFloorContent.kt:69)")
    }
    val centerColumnState: r0_2 = q0_2.c(0, composer, 0, 1)
    // Screen width in dp
    val screenWidth: Float = h_2.k(composer.I(LocalContext).resources.displayMetrics.widthPixels / composer.I(LocalContext).resources.displayMetrics.density)
    val rootModifier: Modifier = y0_2.d(Modifier, c1_2.b(v0_2.a, composer, 8))
    val backButton = display.backButton
    composer.y(-2022545205)
    // Bits 1 to 3 of i hold the onEvent slot. A value of 4 counts as changed without asking. A
    // value of 0 (6 after xor) or any value with bit 3 set (above 4 after xor) is checked with P.
    // A value of 2 (4 after xor) reuses the remembered lambda.
    val onEventChanged = (i and 14 xor 6) > 4 && composer.P(onEvent) || (i and 6) == 4
    var rememberedBack: Any? = composer.z()
    if (onEventChanged || rememberedBack === l_2.a.a()) {
        rememberedBack = { _: BackButtonClick ->
            onEvent(FloorEvent.Back)
        }
        composer.p(rememberedBack)
    }
    val onBack = rememberedBack as (BackButtonClick) -> Unit
    composer.O()
    val content = a2.c_2.b(composer, 1003510414, true, { scope: w0.c_2, innerComposer: l_2, changed: Int ->
        var dirty = changed
        if (dirty and 14 == 0) {
            dirty = dirty or (if (innerComposer.P(scope)) 4 else 2)
        }
        // The skip needs both slots under mask 91 to read 2 and 16 with bit 0 clear, which gives 2
        // + 16 = 18.
        if ((dirty and 91) == 18 && innerComposer.h()) {
            innerComposer.H()
        } else {
            if (o_2.I()) {
                o_2.U(1003510414, dirty, -1, "com.examplehotel.app.presentation.ui.checkin_flow.selectroom_new.floor.ui.SelectRoomFloorContent.<anonymous> (SelectRoomFloorContent.kt:80)")
            }
            val companion: Modifier.Companion = Modifier
            val fillModifier: Modifier = androidx.compose.foundation.layout.t_2.f(companion, 0.0f, 1, null)
            val backgroundModifier: Modifier = androidx.compose.foundation.c_2.d(fillModifier, AppTheme.colors(innerComposer, 6).background, null, 2, null)
            innerComposer.y(733328855)
            val alignmentCompanion: e2.c_2.a_2 = e2.c_2.a
            val boxPolicy: g0_2 = f_2.g(alignmentCompanion.o(), false, innerComposer, 0)
            innerComposer.y(-1323940314)
            val boxKeyHash: Int = s1.i_2.a(innerComposer, 0)
            val boxLocalMap: s1.x_2 = innerComposer.n()
            val nodeCompanion: g_2.a_2 = g_2.E0
            val boxConstructor: Function0<g_2> = nodeCompanion.a()
            val boxUpdate: n_2<n2_2<g_2>, l_2, Int, Unit> = w_2.a(backgroundModifier)
            if (innerComposer.i() !is e_2<*>) {
                s1.i_2.c()
            }
            innerComposer.E()
            if (innerComposer.e()) {
                innerComposer.G(boxConstructor)
            } else {
                innerComposer.o()
            }
            val boxUpdater: l_2 = p3_2.a(innerComposer)
            p3_2.b(boxUpdater, boxPolicy, nodeCompanion.c())
            p3_2.b(boxUpdater, boxLocalMap, nodeCompanion.e())
            val boxSetKeyHash = nodeCompanion.b()
            if (boxUpdater.e() || boxUpdater.z() != boxKeyHash) {
                boxUpdater.p(boxKeyHash)
                boxUpdater.l(boxKeyHash, boxSetKeyHash)
            }
            boxUpdate.invoke(n2_2.a(n2_2.b(innerComposer)), innerComposer, 0)
            innerComposer.y(2058660585)
            val boxScope = BoxScopeInstance
            val topPainter: n2.c_2 = c3.e_2.d(R.drawable.floor_background_top, innerComposer, 0)
            val topScale = x2.f_2.a.d()
            s0.v_2.a(
                topPainter,
                null,
                androidx.compose.foundation.layout.n_2.c(androidx.compose.foundation.layout.t_2.h(companion, 0.0f, 1, null), 0.0f, h_2.k(-Dimens.curveOffset), 1, null),
                null,
                topScale,
                0.0f,
                r1_2.a_2.c(r1_2.b, AppTheme.colors(innerComposer, 6).surface, 0, 2, null),
                innerComposer,
                24632,
                40,
            )
            val brushCompanion: g1_2.a_2 = g1_2.b
            val colorCompanion: q1_2.a_2 = q1_2.b
            // The first brush changes only between 0.0 and 0.2 of its span, and the second only
            // between 0.85 and 1.0. Under the DstIn mask, only the top fifth and bottom 15% of the
            // list differ from the middle.
            val topFade: g1_2 = g1_2.a_2.e(brushCompanion, arrayOf(y_2.a(0.0f, q1_2.h(colorCompanion.d())), y_2.a(0.2f, q1_2.h(colorCompanion.f()))), 0.0f, 0.0f, 0, 14, null)
            val bottomFade: g1_2 = g1_2.a_2.e(brushCompanion, arrayOf(y_2.a(0.85f, q1_2.h(colorCompanion.f())), y_2.a(1.0f, q1_2.h(colorCompanion.d()))), 0.0f, 0.0f, 0, 14, null)
            val columnModifier: Modifier = androidx.compose.foundation.layout.t_2.f(companion, 0.0f, 1, null)
            innerComposer.y(-483455358)
            val arrangement = w0.b_2.a
            val columnPolicy: g0_2 = w0.g_2.a(arrangement.g(), alignmentCompanion.k(), innerComposer, 0)
            innerComposer.y(-1323940314)
            val columnKeyHash: Int = s1.i_2.a(innerComposer, 0)
            val columnLocalMap: s1.x_2 = innerComposer.n()
            val columnConstructor: Function0<g_2> = nodeCompanion.a()
            val columnUpdate: n_2<n2_2<g_2>, l_2, Int, Unit> = w_2.a(columnModifier)
            if (innerComposer.i() !is e_2<*>) {
                s1.i_2.c()
            }
            innerComposer.E()
            if (innerComposer.e()) {
                innerComposer.G(columnConstructor)
            } else {
                innerComposer.o()
            }
            val columnUpdater: l_2 = p3_2.a(innerComposer)
            p3_2.b(columnUpdater, columnPolicy, nodeCompanion.c())
            p3_2.b(columnUpdater, columnLocalMap, nodeCompanion.e())
            val columnSetKeyHash = nodeCompanion.b()
            if (columnUpdater.e() || columnUpdater.z() != columnKeyHash) {
                columnUpdater.p(columnKeyHash)
                columnUpdater.l(columnKeyHash, columnSetKeyHash)
            }
            columnUpdate.invoke(n2_2.a(n2_2.b(innerComposer)), innerComposer, 0)
            innerComposer.y(2058660585)
            val columnScope = w0.i_2.a
            // Top offset is a quarter of the screen width in dp. For example, 1080 px at density
            // 2.625 gives about 411 dp, so topSpace is about 103 dp.
            val topSpace = screenWidth / 4.0f
            // Mask 13 keeps only the second padding value, topSpace. The two fade masks are
            // chained onto that padded modifier.
            val scrollModifier: Modifier = w0.h_2.b(
                columnScope,
                q0_2.f(q_2.m(companion, 0.0f, h_2.k(topSpace), 0.0f, 0.0f, 13, null).drawContentWithBrush(topFade).drawContentWithBrush(bottomFade), centerColumnState, false, null, false, 14, null),
                1.0f,
                false,
                2,
                null,
            )
            innerComposer.y(-483455358)
            val listPolicy: g0_2 = w0.g_2.a(arrangement.g(), alignmentCompanion.k(), innerComposer, 0)
            innerComposer.y(-1323940314)
            val listKeyHash: Int = s1.i_2.a(innerComposer, 0)
            val listLocalMap: s1.x_2 = innerComposer.n()
            val listConstructor: Function0<g_2> = nodeCompanion.a()
            val listUpdate: n_2<n2_2<g_2>, l_2, Int, Unit> = w_2.a(scrollModifier)
            if (innerComposer.i() !is e_2<*>) {
                s1.i_2.c()
            }
            innerComposer.E()
            if (innerComposer.e()) {
                innerComposer.G(listConstructor)
            } else {
                innerComposer.o()
            }
            val listUpdater: l_2 = p3_2.a(innerComposer)
            p3_2.b(listUpdater, listPolicy, nodeCompanion.c())
            p3_2.b(listUpdater, listLocalMap, nodeCompanion.e())
            val listSetKeyHash = nodeCompanion.b()
            if (listUpdater.e() || listUpdater.z() != listKeyHash) {
                listUpdater.p(listKeyHash)
                listUpdater.l(listKeyHash, listSetKeyHash)
            }
            listUpdate.invoke(n2_2.a(n2_2.b(innerComposer)), innerComposer, 0)
            innerComposer.y(2058660585)
            // The leading spacer reuses topSpace, so the list content starts topSpace below the
            // padded top of the column.
            w0.q0_2.a(androidx.compose.foundation.layout.t_2.o(companion, h_2.k(topSpace)), innerComposer, 0)
            innerComposer.y(41090337)
            // Floors are emitted in list order. An empty list leaves only the two spacers inside
            // the scrolling column.
            for (floor in display.floors) {
                // Flags of 6 fill the modifier slot (mask 14) up front. floorToggle therefore
                // tests only onEvent, floor and loading itself.
                floorToggle(androidx.compose.foundation.layout.t_2.h(Modifier, 0.0f, 1, null), onEvent, floor, loading, innerComposer, 6)
            }
            innerComposer.O()
            w0.q0_2.a(androidx.compose.foundation.layout.t_2.o(companion, Dimens.bottomSpacerHeight), innerComposer, 6)
            innerComposer.O()
            innerComposer.s()
            innerComposer.O()
            innerComposer.O()
            innerComposer.y(956551738)
            // The secondary button is only emitted when an action is given. The primary button is
            // always emitted.
            if (display.secondaryAction != null) {
                val secondaryModifier: Modifier = loadingPlaceholder(
                    androidx.compose.foundation.layout.t_2.h(
                        q_2.m(d3.o_2.d(companion, false, { semantics: x_2 -> v_2.m0(semantics, 1.0f) }, 1, null), Dimens.buttonHorizontalPadding, 0.0f, Dimens.buttonHorizontalPadding, 0.0f, 10, null),
                        0.0f,
                        1,
                        null,
                    ),
                    loading,
                    null,
                    0L,
                    innerComposer,
                    0,
                    6,
                )
                val secondaryTextColor = contentColor
                val secondaryBorderColor = contentColor
                val secondaryLabel: String = display.secondaryAction.label
                SecondaryButton(secondaryModifier, secondaryLabel, { onEvent(display.secondaryAction.event) }, null, null, false, false, secondaryTextColor, secondaryBorderColor, innerComposer, 113246208, 120)
            }
            innerComposer.O()
            val primarySemantics: Modifier = d3.o_2.d(companion, false, { semantics: x_2 -> v_2.m0(semantics, 2.0f) }, 1, null)
            val primaryTop = Dimens.contentPadding
            val primaryBottom = Dimens.buttonHorizontalPadding
            val primaryModifier: Modifier = loadingPlaceholder(
                androidx.compose.foundation.layout.t_2.h(q_2.l(primarySemantics, Dimens.buttonHorizontalPadding, primaryTop, Dimens.buttonHorizontalPadding, primaryBottom), 0.0f, 1, null),
                loading,
                null,
                0L,
                innerComposer,
                0,
                6,
            )
            val primaryLoading: Boolean = display.primaryAction.isLoading
            val primaryEnabled: Boolean = display.primaryAction.isEnabled
            // Enabled and loading here come from the primary action itself. The screen-wide
            // loading flag only drives the placeholder.
            PrimaryButton(primaryModifier, display.primaryAction.label, { onEvent(display.primaryAction.event) }, null, null, primaryEnabled, primaryLoading, innerComposer, 0, 24)
            innerComposer.O()
            innerComposer.s()
            innerComposer.O()
            innerComposer.O()
            val bottomPainter: n2.c_2 = c3.e_2.d(R.drawable.floor_background_bottom, innerComposer, 0)
            val bottomScale = x2.f_2.a.d()
            // The bottom image is shifted by the same -curveOffset as the top one, and the title
            // at 424 is pushed down by curveOffset to match.
            val bottomModifier: Modifier = androidx.compose.foundation.layout.n_2.c(androidx.compose.foundation.layout.t_2.h(companion, 0.0f, 1, null), 0.0f, h_2.k(-Dimens.curveOffset), 1, null)
            val colorFilterCompanion: r1_2.a_2 = r1_2.b
            // The bottom image is tinted with surfaceVariant, while the top image at 282 uses
            // surface.
            s0.v_2.a(bottomPainter, null, bottomModifier, null, bottomScale, 0.0f, r1_2.a_2.c(colorFilterCompanion, AppTheme.colors(innerComposer, 6).surfaceVariant, 0, 2, null), innerComposer, 24632, 40)
            innerComposer.O()
            innerComposer.s()
            innerComposer.O()
            innerComposer.O()
            val titleSemantics: Modifier = d3.o_2.d(companion, false, { semantics: x_2 -> v_2.m0(semantics, -1.0f) }, 1, null)
            val titleTop = Dimens.curveOffset
            // Mask 8 drops only the fourth padding value, so contentPadding applies on both sides
            // and curveOffset on top.
            val titleModifier: Modifier = loadingPlaceholder(q_2.m(titleSemantics, Dimens.contentPadding, titleTop, Dimens.contentPadding, 0.0f, 8, null), loading, null, 0L, innerComposer, 0, 6)
            val title: String = display.title
            val titleStyle: h0_2 = AppTheme.typography(innerComposer, 6).title
            o4_2.b(title, titleModifier, AppTheme.colors(innerComposer, 6).onBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, innerComposer, 0, 0, 65528)
            val alignment: e2.c_2.a_2 = e2.c_2.a
            // Header taps are turned off while loading is true. Mask 9 keeps the second and third
            // padding values, headerTopPadding and headerEndPadding.
            val headerModifier: Modifier = q_2.m(
                d3.o_2.d(
                    clickableWithOptions(scope.b(companion, alignment.n()), !loading, null, null, false, null, null, { onEvent(display.headerAction.event) }, 62, null),
                    false,
                    { semantics: x_2 -> v_2.m0(semantics, -1.0f) },
                    1,
                    null,
                ),
                0.0f,
                Dimens.headerTopPadding,
                Dimens.headerEndPadding,
                0.0f,
                9,
                null,
            )
            val headerArrangement = w0.b_2.a.c()
            val headerAlignment = alignment.i()
            innerComposer.y(693286680)
            val headerPolicy: g0_2 = m0_2.a(headerArrangement, headerAlignment, innerComposer, 54)
            innerComposer.y(-1323940314)
            val headerKeyHash: Int = s1.i_2.a(innerComposer, 0)
            val headerLocalMap: s1.x_2 = innerComposer.n()
            val headerNodeCompanion: g_2.a_2 = g_2.E0
            val headerConstructor: Function0<g_2> = headerNodeCompanion.a()
            val headerUpdate: n_2<n2_2<g_2>, l_2, Int, Unit> = w_2.a(headerModifier)
            if (innerComposer.i() !is e_2<*>) {
                s1.i_2.c()
            }
            innerComposer.E()
            if (innerComposer.e()) {
                innerComposer.G(headerConstructor)
            } else {
                innerComposer.o()
            }
            val headerUpdater: l_2 = p3_2.a(innerComposer)
            p3_2.b(headerUpdater, headerPolicy, headerNodeCompanion.c())
            p3_2.b(headerUpdater, headerLocalMap, headerNodeCompanion.e())
            val headerSetKeyHash = headerNodeCompanion.b()
            if (headerUpdater.e() || headerUpdater.z() != headerKeyHash) {
                headerUpdater.p(headerKeyHash)
                headerUpdater.l(headerKeyHash, headerSetKeyHash)
            }
            headerUpdate.invoke(n2_2.a(n2_2.b(innerComposer)), innerComposer, 0)
            innerComposer.y(2058660585)
            val rowScope = o0_2.a
            // Mask 11 keeps only the third padding value, itemSpacing, between the header text and
            // the icon.
            val headerTextModifier: Modifier = loadingPlaceholder(q_2.m(companion, 0.0f, 0.0f, Dimens.itemSpacing, 0.0f, 11, null), loading, null, 0L, innerComposer, 6, 6)
            val headerText: String = display.headerAction.label
            val headerStyle: h0_2 = AppTheme.typography(innerComposer, 6).label
            o4_2.b(headerText, headerTextModifier, AppTheme.colors(innerComposer, 6).onBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, innerComposer, 0, 0, 65528)
            val iconTint: r1_2 = r1_2.a_2.c(colorFilterCompanion, AppTheme.colors(innerComposer, 6).onBackground, 0, 2, null)
            val iconModifier: Modifier = loadingPlaceholder(androidx.compose.foundation.layout.t_2.o(companion, IconSizes.standard), loading, j_2.f(), 0L, innerComposer, 6, 4)
            s0.v_2.a(c3.e_2.d(IconsR.drawable.ic_header_action, innerComposer, 0), null, iconModifier, null, null, 0.0f, iconTint, innerComposer, 56, 56)
            innerComposer.O()
            innerComposer.s()
            innerComposer.O()
            innerComposer.O()
            if (o_2.I()) {
                o_2.T()
            }
        }
    })
    BackButtonLayout(rootModifier, false, onBack, null, null, backButton, null, content as n_2<*, *, *, *>, composer, 12845104, 88)
    if (o_2.I()) {
        o_2.T()
    }
    val scope: l2_2? = composer.j()
    if (scope != null) {
        scope.a { nextComposer: l_2, _: Int ->
            selectRoomFloorContent(onEvent, display, loading, nextComposer, b2_2.a(i or 1))
        }
    }
}

/**
 * Draws the content in an offscreen layer and masks it with [brush] (DstIn).
 */
fun Modifier.drawContentWithBrush(brush: g1_2): Modifier {
    // The layer is needed because DstIn combines the mask with everything already in the target.
    // Without a separate layer, the mask would also cut into whatever was drawn behind this
    // content.
    return androidx.compose.ui.draw.b_2.d(
        androidx.compose.ui.graphics.c_2.c(this, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, false, null, 0L, 0L, androidx.compose.ui.graphics.b_2.a.c(), 65535, null),
    ) { drawScope: m2.c_2 ->
        drawScope.B1()
        // The mask is drawn after the content, so DstIn keeps the content only where the brush
        // covers it.
        m2.f_2.D1(drawScope, brush, 0L, 0L, 0.0f, null, null, k2.y0_2.a.i(), 62, null)
    }
}
