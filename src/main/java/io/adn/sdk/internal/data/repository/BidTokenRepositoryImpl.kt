package io.adn.sdk.internal.data.repository

import adn.analytics.AdnDataConverter
import io.adn.sdk.BuildConfig
import io.adn.sdk.internal.common.utils.mergeWith
import io.adn.sdk.internal.common.utils.now
import io.adn.sdk.internal.common.utils.putIfNotNull
import io.adn.sdk.internal.common.utils.toInt
import io.adn.sdk.internal.common.utils.utcNow
import io.adn.sdk.internal.data.api.local.LocalDataSource
import io.adn.sdk.internal.data.service.NetworkStatusService
import io.adn.sdk.internal.domain.diagnostic.DiagnosticReporter
import io.adn.sdk.internal.domain.error.AdError
import io.adn.sdk.internal.domain.error.AdException
import io.adn.sdk.internal.domain.model.analytics.DiagnosticEventBuilder
import io.adn.sdk.internal.domain.repository.BidTokenRepository
import io.adn.sdk.publisher.AdnAdPlacement
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implementazione di BidTokenRepository che raccoglie i dati del dispositivo,
 * dell'app e del publisher e li serializza in un bid token.
 */
internal class BidTokenRepositoryImpl(
    private val local: LocalDataSource,
    private val networkStatus: NetworkStatusService,
    private val adnDataConverter: AdnDataConverter,
    private val diagnosticReporter: DiagnosticReporter
) : BidTokenRepository {

    /**
     * Counters belong to this instance and start at 0. Because of incrementAndGet, the first token
     * gets index 1 and concurrent callers get distinct values. After Int.MAX_VALUE they wrap to
     * Int.MIN_VALUE.
     */
    private val tokenIndex = AtomicInteger(0)
    private val interstitialTokenIndex = AtomicInteger(0)
    private val rewardedTokenIndex = AtomicInteger(0)
    private val nativeTokenIndex = AtomicInteger(0)

    /**
     * Costruisce il bid token per il placement richiesto.
     * La struttura del token include:
     * - Indici del token (globale e per placement)
     * - Dati di base dell'app e del dispositivo
     * - Dati di privacy/consent (da PrivacyInfo)
     * - Segnali del publisher
     * - Dati di sistema e pubblicitari, se i dati personalizzati sono utilizzabili
     *
     * @param placement Il tipo di placement pubblicitario
     * @return Il token serializzato in protobuf base64
     */
    override suspend fun buildBidToken(
        placement: AdnAdPlacement
    ): String {
        // Both counters advance on every call before any data is read, so a call that fails later
        // still uses up its indices. Example: interstitial, rewarded, interstitial gives global 1,
        // 2, 3 and placement 1, 1, 2.
        val globalTokenIndex = getGlobalTokenIndex()
        val placementTokenIndex = getPlacementTokenIndex(placement)

        val result = createTokenJSONObject(
            globalTokenIndex,
            placementTokenIndex
        )

        return serializeToProtobufBase64(result)
    }

    /**
     * Ottiene l'indice globale del token.
     */
    private fun getGlobalTokenIndex(): Int {
        return tokenIndex.incrementAndGet()
    }

    /**
     * Ottiene l'indice del token per placement.
     */
    private fun getPlacementTokenIndex(placement: AdnAdPlacement): Int {
        // This covers every AdnAdPlacement value, so a new placement needs its own counter here or
        // the code won't compile.
        return when (placement) {
            AdnAdPlacement.INTERSTITIAL -> interstitialTokenIndex.incrementAndGet()
            AdnAdPlacement.REWARDED -> rewardedTokenIndex.incrementAndGet()
            AdnAdPlacement.NATIVE -> nativeTokenIndex.incrementAndGet()
        }
    }

    /**
     * Crea il JSONObject contenente tutti i dati del token.
     */
    private suspend fun createTokenJSONObject(
        globalIndex: Int,
        placementIndex: Int
    ): JSONObject {
        // Personalized fields are added only after the merge, and only when
        // privacyInfo.canUseData() allows them. Otherwise the token carries just the base data and
        // publisher signals.
        return createBaseTokenData(globalIndex, placementIndex)
            .mergeWith(collectPublisherSignals())
            .also { baseData ->
                if (canUsePersonalizedData()) {
                    addPersonalizedData(baseData)
                }
            }
    }

    /**
     * Crea i dati di base del token.
     */
    private fun createBaseTokenData(globalIndex: Int, placementIndex: Int): JSONObject {
        // Privacy info is read once, so do_not_sell and ads_consent_given come from the same
        // snapshot.
        val privacyInfo = local.externalData.privacyInfo

        return JSONObject().apply {
            put(GLOBAL_TOKEN_INDEX, globalIndex)
            put(TOKEN_INDEX, placementIndex)
            put(UTC_DATE, utcNow())
            put(LOCAL_DATE, now())
            put(SDK_VERSION, BuildConfig.SDK_VERSION)
            put(APP_VERSION, local.appInfo.appVersion)
            put(TEST_MODE, local.externalData.isTestMode.toInt())
            put(ORIENTATION, local.systemInfo.orientation())
            put(DEVICE_MODEL, local.systemInfo.model)
            put(DEVICE_MANUFACTURER, local.systemInfo.manufacturer)
            put(DO_NOT_SELL, privacyInfo.doNotSell.toInt())
            put(ADS_CONSENT_GIVEN, privacyInfo.hasUserConsent.toInt())
        }
    }

    /**
     * Raccoglie i segnali del publisher in modo sicuro.
     */
    private fun collectPublisherSignals(): JSONObject {
        // Any failure while reading or parsing signals, including malformed publisherSignalsJson,
        // drops all publisher signals from both JSON and map. Token building then continues
        // without them.
        return try {
            val external = local.externalData
            val parsedSignals = parsePublisherSignalsJson(external.publisherSignalsJson)
            addPublisherSignalsMap(parsedSignals, external.publisherSignalsMap())
        } catch (ignored: Throwable) {
            JSONObject()
        }
    }

    /**
     * Parsing dei publisher signals.
     */
    private fun parsePublisherSignalsJson(publisherSignalsJson: String?): JSONObject {
        // A null JSON string gives an empty object rather than an error.
        return publisherSignalsJson?.let { JSONObject(it) } ?: JSONObject()
    }

    /**
     * Aggiunge la mappa dei segnali del publisher al JSON.
     */
    private fun addPublisherSignalsMap(
        jsonObject: JSONObject,
        signalsMap: Map<String, Any>?
    ) = jsonObject.apply {
        // Map entries are put after the parsed JSON, so a map key replaces the same key from
        // publisherSignalsJson.
        signalsMap?.forEach { (key, value) ->
            jsonObject.put(key, value)
        }
    }

    /**
     * Controlla se possiamo usare dati personalizzati.
     */
    private fun canUsePersonalizedData(): Boolean {
        return local.externalData.privacyInfo.canUseData()
    }

    /**
     * Aggiunge i dati personalizzati (sistema e pubblicità).
     */
    private suspend fun addPersonalizedData(baseData: JSONObject) = baseData.also { data ->
        addSystemInfo(data)
        addAdvertisingInfo(data)
    }

    /**
     * Aggiunge le informazioni di sistema.
     */
    private suspend fun addSystemInfo(jsonObject: JSONObject) {
        with(local.systemInfo) {
            jsonObject.apply {
                put(AIRPLANE_MODE_ENABLE, isAirplaneModeEnabled)
                put(CONNECTIVITY, networkStatus.currentConnectionType())
                put(BATTERY, batteryLevel())
                put(BATTERY_SAVER_ENABLE, isBatterySaverEnabled)
                put(BATT_CHARGE, isBatteryCharging)
                put(BLUETOOTH, isBluetoothEnabled)
                put(DARK_MODE_ENABLE, isNightModeEnabled)
                put(AVAILABLE_DISK_SPACE, availableDiskSpaceInMB())
                put(TOTAL_DISK_SPACE, totalDiskSpaceInMB())
                put(DO_NOT_DIST, doNotDisturbStatus())
                put(HEADSET, hasHeadset())
                put(SOUND_ENABLE, isSoundEnabled)
                put(PPI, ppi)
                put(IS_WALKING, isWalking)
                put(BOOT_TIME, bootTime())

                // Keyboard languages
                addKeyboardLanguages(this, keyboardLanguages())
            }
        }
    }

    /**
     * Aggiunge le lingue della tastiera.
     */
    private fun addKeyboardLanguages(
        jsonObject: JSONObject,
        languages: List<String>
    ) {
        jsonObject.put(KEYBOARD_LANG, JSONArray(languages))
    }

    /**
     * Aggiunge le informazioni pubblicitarie.
     */
    private suspend fun addAdvertisingInfo(jsonObject: JSONObject) {
        // When no advertising info is available, none of the four advertising keys are written.
        local.advertisingIds.getAdvertisingInfo()?.let { info ->
            addAdvertisingId(jsonObject, info.advertisingId)
            addAppSetId(jsonObject, info.appSetId)
            addAppSetIdScope(jsonObject, info.appSetIdScope)
            addLimitAdTracking(jsonObject, info.limitAdTrackingEnabled)
        }
    }

    private fun addAdvertisingId(jsonObject: JSONObject, advertisingId: String?) {
        jsonObject.putIfNotNull(GAID, advertisingId)
    }

    private fun addAppSetId(jsonObject: JSONObject, appSetId: String?) {
        jsonObject.putIfNotNull(APPSET_ID, appSetId)
    }

    private fun addAppSetIdScope(jsonObject: JSONObject, appSetIdScope: Int?) {
        jsonObject.putIfNotNull(APPSET_ID_SCOPE, appSetIdScope)
    }

    private fun addLimitAdTracking(jsonObject: JSONObject, limitAdTracking: Boolean?) {
        // The Boolean is sent as an integer like the other flags, and a null value stays null.
        jsonObject.putIfNotNull(LIMIT_AD_TRACKING, limitAdTracking?.toInt())
    }

    /**
     * Converte JSON in protobuf base64 usando AdnDataConverter.
     */
    private fun serializeToProtobufBase64(jsonData: JSONObject): String {
        val result = adnDataConverter.convertToProto(jsonData)
        // Conversion errors are reported but don't stop the call; whatever protobufBase64 the
        // converter produced is still returned.
        if (result.errors.isNotEmpty()) {
            reportProtoConversionError(result.errors)
        }
        return result.protobufBase64
    }

    private fun reportProtoConversionError(errors: List<String>) {
        // runCatching stops a failing diagnostic report from breaking token generation.
        kotlin.runCatching {
            diagnosticReporter.reportFailure(
                step = DiagnosticEventBuilder.TokenGeneration(),
                error = AdException(
                    adError = AdError.ProtoFieldConversionError,
                    additionalInfo = errors.joinToString("; ")
                )
            )
        }
    }
}
