/*
 * Lists subscription plans and activates a subscription either through a Google Play Billing
 * purchase or by redeeming a coupon code, then tells the backend, analytics, other screens and the
 * host activity. onViewCreated wires the views and observers, requests the plans and starts the
 * billing client. A plan tap arrives at initiatePayment, which stores the plan's fields, looks up
 * its product and launches the billing flow. The purchase listener acknowledges each purchase, and
 * callGetSubscriptionApi sends it to the backend. A successful response on the view model's
 * LiveData triggers onSubscriptionActivate. The fields packageId, packageName,
 * packageGoogleConsoleId and selectedPlanParentItem are written by initiatePayment and read by the
 * later callbacks, so they must be set before the billing flow starts.
 */
package com.syvitra.ui.main.view.activity.setting.subscription.plansListing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.appsflyer.AppsFlyerLib
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.plans.PlansDto
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentPlansListBinding
import com.syvitra.extensions.disableViewClickForSeconds
import com.syvitra.extensions.gone
import com.syvitra.extensions.hideKeyboard
import com.syvitra.extensions.orZero
import com.syvitra.extensions.visible
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity
import com.syvitra.ui.main.view.activity.setting.subscription.plansListing.items.PlanItem
import com.syvitra.ui.main.view.activity.setting.subscription.plansListing.items.PlanParentItem
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.SelectionChangePayload
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.syvitra.utils.isValidCouponCode
import com.google.gson.JsonObject
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt generates the Hilt_PlansListingFragment base class that injects networkHandler; the two
 * interfaces supply initiatePayment for plan rows and the retry callback for the no-internet
 * dialog.
 */
@AndroidEntryPoint(Fragment::class)
class PlansListingFragment : Hilt_PlansListingFragment(), PlanParentItem.Callback, NoInternetConnectionInterface {

	/**
	 * Checked before every backend request so that no coroutine is launched while offline.
	 */
	@Inject
	lateinit var networkHandler: NetworkHandler

	private lateinit var binding: FragmentPlansListBinding
	private val subscriptionViewModel by viewModels<SubscriptionViewModel>()

	private val adapter = GroupAdapter<GroupieViewHolder>()
	/**
	 * Session token read from default shared preferences in onCreateView; an empty value means the
	 * user is not logged in, and the plans request is then skipped.
	 */
	private var token: String = ""

	/**
	 * Stored as 0 or 1 in Prefs; setViews loads it and setPlansAdapter uses any nonzero value to
	 * show the current-plan card.
	 */
	var isSubscribed = 0
	private var status: Int = 0
	/**
	 * Id of the plan being activated; 0 marks a coupon redemption, which makes the success
	 * observer log the coupon variant of the "Selected plan" event.
	 */
	private var packageId: Int = 0
	/**
	 * Play product id of the selected plan; used as the single SKU queried in
	 * queryAvailableProducts and sent as "sku" once the purchase is acknowledged.
	 */
	private var packageGoogleConsoleId: String = ""

	private val packageNameCoupon = "Coupon"
	/**
	 * Starts equal to packageNameCoupon and is overwritten by initiatePayment;
	 * sendMoengagePlanActivatedData compares the two to pick the payment-mode label.
	 */
	private var packageName: String = "Coupon"

	/**
	 * Row whose purchase is in progress; it is marked subscribed on activation and stays null on
	 * the coupon path, so no row is redrawn then.
	 */
	private var selectedPlanParentItem: PlanParentItem? = null

	companion object {

		const val ARG_INTERVIEW_STATUS = "ARG_INTERVIEW_STATUS"
		/**
		 * Puts status into the arguments bundle; onCreate reads it back and falls back to 0 when
		 * there are no arguments.
		 */
		fun newInstance(status: Int) =
			PlansListingFragment().apply {
				arguments = Bundle().apply {
					putInt(ARG_INTERVIEW_STATUS, status)
				}
			}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		status = arguments?.getInt(ARG_INTERVIEW_STATUS) ?: 0
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		// With no stored token the user is sent to SplashActivity and the host activity is
		// finished, yet the root view is still returned, so onViewCreated runs with an empty
		// token.
		binding = FragmentPlansListBinding.inflate(inflater)
		val sp = PreferenceManager.getDefaultSharedPreferences(context)
		if (sp.getString("token", null).isNullOrEmpty()) {

			Toast.makeText(context, getString(R.string.please_login_first), Toast.LENGTH_SHORT)
				.show()
			SyvitraApplication.gotDeepLink = false
			startActivity(Intent(context, SplashActivity::class.java))
			activity?.finish()

		} else {

			token = sp.getString("token", null).toString()
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		super.onViewCreated(view, savedInstanceState)
		// setViews must run before the plan observer can deliver data, because setPlansAdapter
		// reads isSubscribed.
		setViews()
		setListeners()
		observers()
		if (token.isNotEmpty()) {

			getSubscriptionPlans()
		}

		// The billing client is set up even without a token, so onDestroy and initiatePayment find
		// it initialized.
		setUpBillingClient()
		MoEAnalyticsHelper.trackEvent(
			requireContext(),
			"Clicked on Subscribe",
			Properties().apply {
				addAttribute("Clicked", "true")
			}
		)
	}

	private fun setViews() {
		binding.rvPlans.adapter = adapter
		isSubscribed = Prefs.getIntValues(requireContext(), "PREF_KEY_IS_SUBSCRIBED")
	}

	private fun setListeners() {

		binding.imageView93.setOnClickListener {

			// When opened from settings the back icon goes to the home screen; otherwise it only
			// closes the host activity.
			if (SubscribeActivity.from != null && SubscribeActivity.from == "settings") {

				NavigationUtils.callHomeActivity(requireActivity(), 0)

			} else {
				requireActivity().finish()
			}
		}

		binding.tvRedeem.setOnClickListener {
			hideKeyboard(requireContext(), binding.tvRedeem)
			disableViewClickForSeconds(binding.tvRedeem, false)
			val referralCode = binding.etReferralCode.text.toString().trim()

			if (isValidCouponCode(requireContext(), referralCode)) {

				// Resetting packageId to 0 sends the coupon path to the backend with no purchase
				// token or SKU, and the success observer then logs the coupon variant.
				packageId = 0
				callGetSubscriptionApi(referralCode, 0, null, null)
			}
		}
	}

	private fun observers() {

		// Shared by the coupon and Play paths: LOADING shows the overlay, SUCCESS hides it and
		// activates the subscription, and ERROR hands the message (empty when null) to ApiUtil.
		subscriptionViewModel._getSubscriptionObserver
			.observe(viewLifecycleOwner) { response ->
				when (response.status) {

					Status.SUCCESS -> {

						binding.progress.progressOverlay.visibility = View.GONE
						response.data?.let { response ->
							onSubscriptionActivate(response.data?.isFirstSubscription.orZero())

							if (packageId == 0) {
								MoEAnalyticsHelper.trackEvent(
									requireContext(),
									"Selected plan",
									Properties().apply {
										addAttribute("SubscriptionName", "Coupon")
										addAttribute("SubscriptionId", 0)
										addAttribute("mode_of_payment", "coupon")
									}
								)
							} else {
								MoEAnalyticsHelper.trackEvent(
									requireContext(),
									"Selected plan",
									Properties().apply {
										addAttribute("SubscriptionName", packageName)
										addAttribute("SubscriptionId", packageId)
										addAttribute("mode_of_payment", "card")
									}
								)
							}
						}
					}
					Status.ERROR -> {
						binding.progress.progressOverlay.visibility = View.GONE
						ApiUtil.manageApiErrorR(response.message ?: "", requireContext(), requireActivity())
					}
					Status.LOADING -> {
						binding.progress.progressOverlay.visibility = View.VISIBLE
					}
				}
			}

		// Null plan entries are dropped before the rows are built; setPlansAdapter only adds, so
		// every SUCCESS appends rows to whatever the adapter already holds.
		subscriptionViewModel._subscriptionPlansObserver
			.observe(viewLifecycleOwner) { response ->
				when (response.status) {

					Status.SUCCESS -> {
						binding.progress.progressOverlay.visibility = View.GONE
						response.data?.let { response ->
							setPlansAdapter(response.data?.filterNotNull() ?: listOf())
							checkSubscriptionFeatureDialogCondition()
						}
					}
					Status.ERROR -> {
						binding.progress.progressOverlay.visibility = View.GONE
						ApiUtil.manageApiErrorR(response.message ?: "", requireContext(), requireActivity())
					}
					Status.LOADING -> {
						binding.progress.progressOverlay.visibility = View.VISIBLE
					}
				}
			}
	}

	private fun checkSubscriptionFeatureDialogCondition() {
		// When the job module is off, show the subscription feature dialog
		val isJobModuleOn = Prefs.getIntValues(requireContext(), "PREF_KEY_JOB_MODULE_VISIBILITY")
		// Any stored value other than 0 skips the dialog; with 0 it appears after every successful
		// plan load.
		if (isJobModuleOn == 0) {
			// Show Subscription Feature dialog
			showSubscriptionFeatureDialog()
		}
	}

	/**
	 * Order of effects: redraw the row, persist the subscribed flag, set RESULT_OK on the host,
	 * broadcast, send MoEngage data, show the blocking dialog, then log the AppsFlyer event.
	 */
	private fun onSubscriptionActivate(isFirstSubscription: Int) {
		selectedPlanParentItem?.apply {
			// Inside apply this assigns the row's own property, not the fragment's Int field; the
			// SelectionChangePayload lets the row rebind as a partial update.
			isSubscribed = true
			selectedPlanParentItem?.notifyChanged(SelectionChangePayload)
		}
		Prefs.setIntValues(
			requireContext(),
			"PREF_KEY_IS_SUBSCRIBED",
			1
		)
		requireActivity().setResult(Activity.RESULT_OK)
		sendBroadcastSubscriptionActivated()
		sendMoengagePlanActivatedData(
			isFirstSubscription = isFirstSubscription
		)
		showSubscriptionActivatedDialog()
		AppsFlyerLib.getInstance().logEvent(requireContext(), "Subscribe", HashMap<String, Any>().apply {
			put("Subscribe", "")
		})
	}

	private fun sendBroadcastSubscriptionActivated() {
		// Local broadcast, so it reaches only receivers registered in this app's process for that
		// action.
		LocalBroadcastManager.getInstance(requireContext().applicationContext).sendBroadcast(
			Intent("BROADCAST_ACTION_SUBSCRIPTION_UPDATED").putExtra("BROADCAST_KEY_SUBSCRIPTION_ACTIVATED", true)
		)
	}

	private fun showSubscriptionActivatedDialog() {

		val dialog = Dialog(requireContext())
		dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		// The dialog cannot be cancelled, so its button is the only way out, and it navigates home
		// or finishes the host with RESULT_OK.
		dialog.setCancelable(false)
		dialog.setContentView(R.layout.dialog_reset)
		val logoutBtn = dialog.findViewById<ConstraintLayout>(R.id.cl)
		dialog.findViewById<TextView>(R.id.textView82).text =
			resources.getString(R.string.your_subscription_is_now_active)

		logoutBtn.setOnClickListener {
			dialog.dismiss()
			if (SubscribeActivity.from != null && SubscribeActivity.from == "settings") {
				NavigationUtils.callHomeActivity(requireActivity(), 0)
			} else {
				requireActivity().setResult(Activity.RESULT_OK)
				requireActivity().finish()
			}
		}

		dialog.show()
	}

	/**
	 * Sets MoEngage user attributes and sends one event. The payment mode is "Coupon" only when
	 * packageName still equals packageNameCoupon, and is_renew is false only when
	 * isFirstSubscription is 1; for example, 0 gives is_renew true.
	 */
	private fun sendMoengagePlanActivatedData(
		isFirstSubscription: Int,
	) {
		MoEAnalyticsHelper.setUserAttribute(requireContext(), "Plan id", packageId)
		MoEAnalyticsHelper.setUserAttribute(requireContext(), "Plan name", packageName)
		MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_subscribed", true)
		MoEAnalyticsHelper.setUserAttribute(requireContext(), "is_free_trial", false)

		val trackEvent = Properties().apply {
			addAttribute("SubscriptionName", packageName)
			addAttribute("SubscriptionId", packageId)
		}

		if (packageName == packageNameCoupon) {
			trackEvent.addAttribute("mode_of_payment", "Coupon")

		} else {
			trackEvent.addAttribute("mode_of_payment", "Google play billing")
		}

		if (isFirstSubscription == 1) {
			trackEvent.addAttribute("is_renew", false)
		} else {
			trackEvent.addAttribute("is_renew", true)
		}
		MoEAnalyticsHelper.trackEvent(requireContext(), "Candidate subscription", trackEvent)
	}

	private fun getSubscriptionPlans() {
		val request = JsonObject().apply {
			addProperty("language_id", Prefs.getIntValues(requireContext(), "language_id"))
		}
		// When offline, the dialog gets this fragment as its callback, and noInternetCallbackValue
		// repeats this request.
		if (networkHandler.isNetworkAvailable()) {
			// The request runs on the IO dispatcher; the view model reports LOADING, SUCCESS or
			// ERROR through the LiveData observed above.
			lifecycleScope.launch(Dispatchers.IO) {
				subscriptionViewModel.getSubscriptionPlans(request, token)
			}
		} else {
			Utilities.showInternetConnectionLostDialog(requireContext(), this)
		}
	}

	/**
	 * One request shape serves both paths: a coupon sends the code with package 0 and null token
	 * and SKU, while a Play purchase sends a null code with the plan id, purchase token and SKU.
	 * Gson stores null strings as JSON null.
	 */
	private fun callGetSubscriptionApi(
		referralCode: String?,
		packageId: Int,
		googlePurchaseToken: String?,
		sku: String?
	) {
		val request = JsonObject().apply {
			addProperty("language_id", Prefs.getIntValues(requireContext(), "language_id"))
			addProperty("referral_code", referralCode)
			addProperty("package_id", packageId)
			addProperty("google_purchase_token", googlePurchaseToken)
			addProperty("sku", sku)
		}
		// Unlike getSubscriptionPlans, an offline state here shows no dialog; the request is
		// simply not sent.
		if (networkHandler.isNetworkAvailable()) {
			lifecycleScope.launch(Dispatchers.IO) {
				subscriptionViewModel.getSubscription(request, token)
			}
		}
	}

	/**
	 * Builds the plan rows, then fills the current-plan card from Prefs. For example, a stored
	 * PackageId of 5 shows the name and price of the plan whose packageId is 5. A stored 0 shows
	 * the referral basic-plan label, and with no match the card keeps the layout's own text.
	 */
	private fun setPlansAdapter(plans: List<PlansDto>) {

		plans.forEach { plan ->
			adapter.add(
				getPlanParentItem(plan)
			)
		}

		if (isSubscribed == 0) {
			binding.cvCurrentPlan.visibility = View.GONE
		} else {
			// This local value shadows the packageId field and reads the subscribed plan from
			// Prefs, not the one being purchased.
			val packageId = Prefs.getIntValues(requireContext(), "PackageId")
			val subsEndDate = Prefs.getStringValues(requireContext(), "SubsEndDate")
			val date = DateTimeUtils.formatUTCDateToDate(subsEndDate)
			binding.tvPlanDuration.text = date

			if (packageId != 0) {

				for (plan in plans) {

					if (plan.packageId == packageId) {

						binding.tvPlanType.text = plan.packageName
						binding.tvPlanPrice.text = resources.getString(
							R.string.currency_amount_format,
							plan.currency,
							plan.amount.toString()
						)
						break
					}
				}

			} else {

				binding.tvPlanType.text = getString(R.string.basic_plan_referral)
			}

			binding.cvCurrentPlan.visibility = View.VISIBLE
		}


	}

	/**
	 * Each row gets its own child adapter of feature items, with null features shown as empty
	 * text; rows start unsubscribed and use this fragment as their callback.
	 */
	private fun getPlanParentItem(plansDto: PlansDto): PlanParentItem {
		val planChildAdapter = GroupAdapter<GroupieViewHolder>()
		val isSubscribed = false

		plansDto.features?.forEach { feature ->
			planChildAdapter.add(PlanItem(feature.orEmpty()))
		}

		return PlanParentItem(planChildAdapter, plansDto, this, isSubscribed)
	}

	// Acknowledge Purchase
	private fun acknowledgePurchase(purchaseToken: String) {
		val acknowledgePurchaseParams = AcknowledgePurchaseParams
			.newBuilder()
			.setPurchaseToken(purchaseToken)
			.build()
		// On OK the backend is told using the packageId and packageGoogleConsoleId stored by
		// initiatePayment. The isAdded checks skip UI work when the callback arrives after the
		// fragment is detached. Any other code hides the overlay and shows Play's debug message.
		billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
			when (billingResult.responseCode) {
				BillingClient.BillingResponseCode.OK -> {

					if (isAdded)
						callGetSubscriptionApi(null, packageId, purchaseToken, packageGoogleConsoleId)
				}
				else -> {
					binding.progress.progressOverlay.gone()
					if (isAdded)
						Toast.makeText(requireContext(), billingResult.debugMessage, Toast.LENGTH_SHORT)
							.show()
				}
			}
		}
	}

	// ********** Purchase Billing Flow ********* //

	private lateinit var billingClient: BillingClient

	/**
	 * Registers purchaseUpdateListener and enables pending purchases; the connection starts only
	 * when the client is not ready, and a successful setup leads to queryPurchases.
	 */
	private fun setUpBillingClient() {
		billingClient = BillingClient.newBuilder(requireContext())
			.setListener(purchaseUpdateListener)
			.enablePendingPurchases()
			.build()
		if (!billingClient.isReady) {
			Timber.e("BillingClient: Start connection...")
			startConnection()
		}
	}

	private fun showSubscriptionFeatureDialog() {

		val dialog = Dialog(requireContext())
		dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.setCancelable(false)
		dialog.setContentView(R.layout.dialog_welcome)
		val logoutBtn = dialog.findViewById<ConstraintLayout>(R.id.cl)
		dialog.findViewById<TextView>(R.id.textView82).text =
			resources.getString(R.string.subscription_feature_on_job_module_off)

		logoutBtn.setOnClickListener {
			dialog.cancel()
		}
		dialog.show()
	}

	/**
	 * For OK with a list, the overlay is shown and each purchase is acknowledged. A cancel shows a
	 * toast, and any other result shows a non-empty debug message. Exceptions, such as
	 * requireContext failing once the fragment is detached, are caught and printed.
	 */
	private val purchaseUpdateListener =
		PurchasesUpdatedListener { billingResult, purchases ->
			try {
				Timber.e("billingResult responseCode : ${billingResult.responseCode}")

				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {

					for (purchase in purchases) {

						if(isAdded) {
							binding.progress.progressOverlay.visible()
							acknowledgePurchase(purchase.purchaseToken)
						}
					}
				} else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

					Toast.makeText(
						requireContext(),
						getString(R.string.purchase_cancelled),
						Toast.LENGTH_SHORT
					).show()
				} else {
					Timber.e("billingResult.debugMessage : ${billingResult.debugMessage}")

					if (billingResult.debugMessage.isNullOrEmpty().not())
						Toast.makeText(requireContext(), billingResult.debugMessage, Toast.LENGTH_SHORT)
							.show()
				}
			} catch (ex : Exception) {
				ex.printStackTrace()
			}
		}

	private val purchaseHistoryResponseListener =
		PurchaseHistoryResponseListener { billingResult, purchaseHistoryRecords ->

			if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseHistoryRecords != null) {
				for (purchase in purchaseHistoryRecords) {
					Timber.e("purchase : $purchase")
				}
			} else {
				Toast.makeText(requireContext(), billingResult.debugMessage, Toast.LENGTH_SHORT)
					.show()
			}
		}

	private fun startConnection() {

		billingClient.startConnection(object : BillingClientStateListener {

			override fun onBillingSetupFinished(billingResult: BillingResult) {

				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
					Timber.e("Setup Billing Done")
					queryPurchases()
				}
			}

			// Disconnection is only logged; nothing here reconnects, so the next attempt goes
			// through initiatePayment or a new fragment.
			override fun onBillingServiceDisconnected() {
				Timber.e("Billing client Disconnected")

			}
		})
	}

	override fun onDestroy() {

		// Ends the Play connection only if it is ready when the fragment is destroyed.
		if (billingClient.isReady) {
			Timber.e("BillingClient can only be used once -- closing connection")
			billingClient.endConnection()
		}
		super.onDestroy()
	}

	fun queryPurchases() {

		if (!billingClient.isReady) {
			Timber.e("queryPurchases: BillingClient is not ready")
		}
		Timber.e("queryPurchases: SUBS")

		// Asks Play for active subscription purchases; the result goes to
		// purchaseResponseListener.
		billingClient.queryPurchasesAsync(
			QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
				.build(), purchaseResponseListener
		)
	}

	private val purchaseResponseListener =
		PurchasesResponseListener { billingResult, purchases ->

			Timber.e("purchasesList : $purchases")

			if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
				// postValue can be called from any thread, so the billing callback can publish the
				// list without switching to the main thread.
				this.purchases.postValue(purchases)
			} else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
				Toast.makeText(requireContext(), getString(R.string.purchase_cancelled), Toast.LENGTH_SHORT)
					.show()
			} else {
				Timber.e("billingResult.debugMessage : ${billingResult.debugMessage}")

				if (billingResult.debugMessage.isNullOrEmpty().not())
					Toast.makeText(requireContext(), billingResult.debugMessage, Toast.LENGTH_SHORT)
						.show()
			}
		}

	/**
	 * Holds the latest subscription purchase list from queryPurchases; public so observers outside
	 * this class can read it.
	 */
	val purchases: MutableLiveData<List<Purchase>> = MutableLiveData()

	/**
	 * Queries details for the single SKU in packageGoogleConsoleId. When the first entry is
	 * present, the billing flow is launched and its outcome comes back through
	 * purchaseUpdateListener. An empty list or a null first entry shows a generic error toast.
	 */
	private fun queryAvailableProducts() {

		val skuList = ArrayList<String>()
		skuList.add(packageGoogleConsoleId)
		val params = SkuDetailsParams.newBuilder()
		params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

		billingClient.querySkuDetailsAsync(
			params.build()
		) { billingResult: BillingResult, skuDetailsList: List<SkuDetails?>? ->

			val debugMessage = billingResult.debugMessage

			when (billingResult.responseCode) {

				BillingClient.BillingResponseCode.OK -> {

					if (!skuDetailsList.isNullOrEmpty()) {

						Timber.e("skuDetailsList : $skuDetailsList")
						if (skuDetailsList.first() != null) {
							// Purchase particular SKU:
							val billingFlowParams = BillingFlowParams.newBuilder()
								.setSkuDetails(skuDetailsList.first()!!)
							val billingFlowParameters = billingFlowParams
								.setObfuscatedAccountId(
									Prefs.getStringValues(
										requireContext(),
										"id"
									).toString()
								) // optional user ID can be used to detect fraud by Google Play
								.build()

							val result = billingClient.launchBillingFlow(
								requireActivity(),
								billingFlowParameters
							)

							result.responseCode

						} else {
							Timber.e("skuDetailsList.first() is null : ${skuDetailsList.first()}")
							Toast.makeText(context, getString(R.string.some_error_occurred), Toast.LENGTH_SHORT)
								.show()
						}

					} else {
						Timber.e("skuDetailsList.isNullOrEmpty()")
						Toast.makeText(context, getString(R.string.some_error_occurred), Toast.LENGTH_SHORT)
							.show()
					}
				}
				else -> {
					Timber.e("debugMessage : $debugMessage")
					Timber.e("billingResult.responseCode : ${billingResult.responseCode}")
					if (debugMessage.isNotEmpty())
						Toast.makeText(context, debugMessage, Toast.LENGTH_SHORT).show()
				}
			}
		}
	}

	override fun initiatePayment(planParentItem: PlanParentItem) {

		// A plan without a Play product id is rejected before any selection state changes.
		if (planParentItem.plansDto.packageGoogleConsoleId.isNullOrEmpty()) {

			Toast.makeText(context, getString(R.string.product_not_registered), Toast.LENGTH_SHORT)
				.show()
			return
		}
		// These fields must be stored before the product query, because the acknowledgement and
		// activation callbacks read them later; a null packageId becomes 0 through orZero.
		selectedPlanParentItem = planParentItem

		packageGoogleConsoleId = planParentItem.plansDto.packageGoogleConsoleId ?: ""
		packageId = planParentItem.plansDto.packageId.orZero()
		packageName = planParentItem.plansDto.packageName ?: ""

		if (::billingClient.isInitialized) {

			queryAvailableProducts()

		} else {

			// The connection starts asynchronously, so the user is asked to tap again instead of
			// having the query wait.
			setUpBillingClient()
			Toast.makeText(context, getString(R.string.try_again), Toast.LENGTH_SHORT).show()
		}
	}

	override fun noInternetCallbackValue(value: Int) {

		// The value passed by the dialog is ignored; the retry always reloads the plans.
		getSubscriptionPlans()
	}
}
