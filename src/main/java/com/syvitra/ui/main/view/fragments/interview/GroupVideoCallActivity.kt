/*
 * Runs a group video interview call screen: it reads the room name, access token, job, employer
 * and group details from the launching intent, sends RoomViewEvent inputs to RoomViewModel to
 * connect, and redraws the primary tile, the interviewer tile and a thumbnail grid from each
 * RoomViewState it emits. GroupInterviewViewModel runs a socket session and fetches the accepted
 * candidates, and its LiveData can mute local audio or close the screen. AudioSwitch picks the
 * output device, either right away or, on API 31 and up, only after Bluetooth permissions are
 * granted. Lifecycle callbacks are forwarded to RoomViewModel as events. onCreate must create the
 * adapter and both participant controllers before it subscribes to state, because rendering uses
 * all three.
 */
package com.syvitra.ui.main.view.fragments.interview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.syvitra.R
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.interviewAcceptedCandidatesList.CandidateData
import com.syvitra.dataNew.viewModel.GroupInterviewViewModel
import com.syvitra.databinding.ActivityGroupVideoCallBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.ui.main.view.fragments.interview.participant.InterviewerParticipantController
import com.syvitra.ui.main.view.fragments.interview.participant.ParticipantAdapter
import com.syvitra.ui.main.view.fragments.interview.participant.ParticipantViewState
import com.syvitra.ui.main.view.fragments.interview.participant.PrimaryParticipantController
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewConfiguration
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewEffect
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewEvent
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModel
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewState
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.OnDragTouchListener
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch

import dagger.hilt.android.AndroidEntryPoint

import io.uniflow.android.livedata.onEvents
import io.uniflow.android.livedata.onStates

import timber.log.Timber

/**
 * Hilt entry point, so the viewModels() delegates below can resolve Hilt-provided view models; it
 * also implements NoInternetConnectionInterface so the activity can be passed as the callback to
 * the lost-connection dialog and to ApiUtil's error handler.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class GroupVideoCallActivity : Hilt_GroupVideoCallActivity(), NoInternetConnectionInterface {

    private lateinit var binding: ActivityGroupVideoCallBinding
    /**
     * Set in onCreate before the state subscription and used by renderThumbnails and the
     * participant-disconnected observer; it must exist before either can run.
     */
    private lateinit var interviewerParticipantController: InterviewerParticipantController
    /**
     * Written only by the loudspeaker button's listener, so it says whether the last tap on that
     * button turned the speakerphone on, not which device is active now.
     */
    private var isLoudSpeakerSelected = false
    private lateinit var participantAdapter: ParticipantAdapter
    private lateinit var primaryParticipantController: PrimaryParticipantController
    /**
     * Holds the activity's volume stream as it was in onCreate, so a Disconnected effect can put
     * it back after a Connected effect switched it to the voice-call stream.
     */
    private var savedVolumeControlStream = 0
    private var roomName = ""
    private var accessToken = ""
    /**
     * The lazy extras below read the launching intent on first use and fall back to 0 or an empty
     * string when a key is missing; getStartIntent writes all of them.
     */
    private val jobId by lazy { intent.getIntExtra(EXTRA_KEY_JOB_ID, 0) }
    private val applicationId by lazy { intent.getIntExtra(EXTRA_KEY_APPLICATION_ID, 0) }
    private val jobTitle by lazy { intent.getStringExtra(EXTRA_KEY_JOB_TITLE) ?: "" }
    private val employerProfilePicture by lazy { intent.getStringExtra(EXTRA_KEY_EMPLOYER_PROFILE_PICTURE) ?: "" }
    private val employerName by lazy { intent.getStringExtra(EXTRA_KEY_EMPLOYER_NAME) ?: "" }
    /**
     * A value above 0 triggers an extra local-audio toggle in onCreate and keeps the candidate
     * badge visible when there are no thumbnails.
     */
    private val groupId by lazy { intent.getIntExtra(EXTRA_KEY_GROUP_ID, 0) }
    /**
     * Filled from the default shared preferences in onCreate and stays empty if nothing is stored;
     * it is used for the socket session and for the candidate list request.
     */
    private var token = ""
    internal val roomViewModel: RoomViewModel by viewModels()
    private val groupInterviewViewModel: GroupInterviewViewModel by viewModels()

    /**
     * Built on the application context on first access. On API 31 and up it is started only after
     * Bluetooth permission is granted, and onDestroy stops it.
     */
    private val audioSwitch by lazy { AudioSwitch(applicationContext) }

    /**
     * The grid has two spans, and the size depends only on the item count, not the position.
     * Example: with 1 thumbnail it gets both spans and fills the row; with 3 thumbnails each gets
     * 1 span, so two share the first row and the third sits alone at half width. A count of 0 also
     * returns 2.
     */
    private var onSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (participantAdapter.itemCount == 1) 2
            else if (participantAdapter.itemCount == 2 || participantAdapter.itemCount > 2) 1
            else 2
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These four flags let the call screen show over the lock screen, wake the display and
        // keep it on for the whole call.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityGroupVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // The key is read twice; token is assigned only when the stored value is neither null nor
        // empty.
        if (sp.getString("token", null).isNullOrEmpty().not()) {
            token = sp.getString("token", null).toString()
        }
        val userId = Prefs.getStringValues(this, "id")
        // The socket session starts before any observers are attached. The observers registered
        // next only receive values once the activity is started, which is after onCreate has
        // assigned every lateinit field.
        groupInterviewViewModel.initSocketManager(token, userId.toString())

        setupObservers()

        // Both values must be read before the Connect event below, which carries them.
        roomName = intent.extras?.getString(EXTRA_KEY_ROOM_NAME) ?: ""
        accessToken = intent.extras?.getString(EXTRA_KEY_ACCESS_TOKEN) ?: ""
        // Clears every notification this app has posted; a failure is only logged and the call
        // setup goes on.
        try {
            NotificationManagerCompat.from(this).cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Must run before the state subscription, because renderThumbnails and the span lookup
        // both use participantAdapter.
        setupThumbnailRecyclerView()
        setupAudioSwitch()
        // Saved before any Connected effect can change volumeControlStream.
        this.savedVolumeControlStream = volumeControlStream

        getAcceptedCandidates()
        initializeUI()

        // Both controllers are created before onStates, so the first bindRoomViewState call finds
        // them set.
        primaryParticipantController = PrimaryParticipantController(binding.vvCandidate)
        interviewerParticipantController = InterviewerParticipantController(binding.vvInterviewer)
        // Lets the user drag the local candidate tile around the screen.
        binding.vvCandidate.setOnTouchListener(OnDragTouchListener(binding.vvCandidate))

        // Loads the animated ripple resource into the ripple ImageView inside the candidate tile;
        // the same view is passed to the audio toggle events so the view model can update it.
        Glide.with(this).load(R.raw.ripple).into(binding.vvCandidate.findViewById<ImageView>(R.id.ripple))
        // Emissions that are not a RoomViewState or RoomViewEffect are ignored by the type checks.
        onStates(roomViewModel) { roomViewState ->
            if (roomViewState is RoomViewState) {
                bindRoomViewState(roomViewState)
            }
        }
        onEvents(roomViewModel) { roomViewEffect ->
            if (roomViewEffect is RoomViewEffect) {
                bindRoomViewEffects(roomViewEffect)
            }
        }


        // Starts the connection; the result comes back through the state and effect streams
        // subscribed above.
        roomViewModel.processInput(RoomViewEvent.Connect(accessToken, roomName, jobTitle))

        binding.iToggleVideoCall.setOnClickListener { toggleLocalVideo() }
        binding.ivMuteUnmuteCall.setOnClickListener { toggleLocalAudio() }
        // Ending the call goes through a confirmation dialog rather than disconnecting at once.
        binding.ivEndCall.setOnClickListener {
            showDisconnectCallAlert()
        }
        binding.ivSwitchCamera.setOnClickListener { switchCamera() }
        // Adds the employer's own entry, built from the intent extras, to the view model's
        // accepted-candidate list; the fetched candidates are added later by the list observer.
        roomViewModel.setAcceptedCandidateList(CandidateData(2, employerName, 0, employerProfilePicture, 0))
        // For a group call the local audio is toggled once at startup, so the starting mute state
        // is the opposite of RoomViewModel's default.
        if (groupId > 0) {
            toggleLocalAudio()
        }
    }

    /**
     * Connected routes audio to the call stream and activates the device, and Disconnected
     * restores the saved stream and deactivates it. PermissionsDenied asks again for microphone
     * and camera: if they are granted, an OnResume event retries in the view model, and if they
     * are denied, endCall closes the screen. Other effects are ignored.
     */
    private fun bindRoomViewEffects(roomViewEffect: RoomViewEffect) {
        when (roomViewEffect) {
            is RoomViewEffect.Connected -> toggleAudioDevice(true)

            RoomViewEffect.Disconnected -> toggleAudioDevice(false)

            RoomViewEffect.PermissionsDenied -> {
                TedPermission.Builder()
                    .setPermissionListener(object : PermissionListener {
                        override fun onPermissionGranted() {
                            roomViewModel.processInput(RoomViewEvent.OnResume)
                        }

                        override fun onPermissionDenied(deniedPermissions: List<String>) {
                            endCall()
                        }

                    })
                    .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                    .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                    .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                    .check()
            }

            else -> {}
        }
    }

    /**
     * Changes the volume stream and activates or deactivates the audio device together, so the
     * hardware volume keys follow the call only while it is connected.
     */
    private fun toggleAudioDevice(enableAudioDevice: Boolean) {
        setVolumeControl(enableAudioDevice)

        val event = if (enableAudioDevice) {
            RoomViewEvent.ActivateAudioDevice
        } else {
            RoomViewEvent.DeactivateAudioDevice
        }

        roomViewModel.processInput(event)
    }

    /**
     * true selects STREAM_VOICE_CALL; false restores the stream saved in onCreate.
     */
    private fun setVolumeControl(setVolumeControl: Boolean) {
        volumeControlStream = if (setVolumeControl) {
            AudioManager.STREAM_VOICE_CALL
        } else {
            savedVolumeControlStream
        }
    }

    /**
     * Reads the view model's current state directly rather than waiting for an emission; if either
     * the selected device or the device list is null, no dialog is shown.
     */
    private fun displayAudioDeviceList() {
        val roomViewState = roomViewModel.state as RoomViewState
        val selectedAudioDevice = roomViewState.selectedDevice
        val availableAudioDevices = roomViewState.availableAudioDevices

        if (selectedAudioDevice != null && availableAudioDevices != null) {
            // If the selected device is not in the list this is -1, and the single-choice dialog
            // then shows no item checked.
            val checkedAudioDevice = availableAudioDevices.indexOf(selectedAudioDevice)
            val audioDeviceDescriptions = ArrayList<String>()

            for (audioDevice in availableAudioDevices) {
                audioDeviceDescriptions.add(audioDevice.name)
            }

            // which is the tapped row; rows were built in list order, so it indexes
            // availableAudioDevices directly. The choice is applied to AudioSwitch first and then
            // reported to the view model so the state and the icon match.
            val audioDeviceMenuClickListener = DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()

                audioSwitch.selectDevice(availableAudioDevices[which])
                audioSwitch.activate()
                roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(availableAudioDevices[which]))
            }

            val audioDevicesAlertDialog = createAudioDeviceDialog(
                this,
                checkedAudioDevice,
                audioDeviceDescriptions,
                audioDeviceMenuClickListener
            )

            audioDevicesAlertDialog.show()
        }
    }

    /**
     * Returns the builder, not a dialog; the caller's show() builds and displays it in one step.
     */
    private fun createAudioDeviceDialog(
            activity: Activity,
            currentDevice: Int,
            availableDevices: ArrayList<String>,
            audioDeviceClickListener: DialogInterface.OnClickListener
    ): MaterialAlertDialogBuilder {
        val alertDialogBuilder = MaterialAlertDialogBuilder(activity)

        alertDialogBuilder.setTitle(activity.getString(R.string.room_screen_select_device))
        alertDialogBuilder.setSingleChoiceItems(
                availableDevices.toTypedArray<CharSequence>(),
                currentDevice,
                audioDeviceClickListener
        )

        return alertDialogBuilder
    }

    override fun onResume() {
        super.onResume()
        roomViewModel.processInput(RoomViewEvent.OnResume)
    }

    override fun onPause() {
        super.onPause()
        roomViewModel.processInput(RoomViewEvent.OnPause)
    }


    /**
     * The view model is told to tear down before AudioSwitch stops, so no audio device is left
     * active after the screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        roomViewModel.processInput(RoomViewEvent.onDestroy)
        audioSwitch.stop()
    }

    /**
     * Each state emission redraws the primary tile, the thumbnails and the device icon in that
     * order.
     */
    private fun bindRoomViewState(roomViewState: RoomViewState) {
        renderPrimaryView(roomViewState.primaryParticipant)
        renderThumbnails(roomViewState)
        updateAudioDeviceIcon(roomViewState.selectedDevice)
    }

    /**
     * The local user is labelled with the "you" string instead of an identity. The stored profile
     * picture is passed every time, whoever the primary participant is.
     */
    private fun renderPrimaryView(primaryParticipant: ParticipantViewState) {
        val userProfilePic = Prefs.getStringValues(this, "PREF_KEY_USER_PROFILE_PICTURE")
        primaryParticipantController.renderAsPrimary(
                if (primaryParticipant.isLocalParticipant) getString(R.string.you)
                else primaryParticipant.identity,
                primaryParticipant.screenTrack,
                primaryParticipant.videoTrack,
                primaryParticipant.isMuted,
                primaryParticipant.isMirrored,
                userProfilePic
        )
    }

    /**
     * Thumbnails exist only while the configuration is Connected; otherwise the list is null and
     * the grid is cleared. The first identity ending in ", 2" is drawn in the separate interviewer
     * tile, and the scan stops there.
     */
    private fun renderThumbnails(roomViewState: RoomViewState) {
        val connectedThumbnails = if (roomViewState.configuration is RoomViewConfiguration.Connected) {
            roomViewState.participantThumbnails
        } else null
        var participantThumbnails = connectedThumbnails
        if (connectedThumbnails != null && connectedThumbnails.isNotEmpty()) {
            for (i in connectedThumbnails.indices) {
                val participantViewState = connectedThumbnails[i]
                if (participantViewState != null && participantViewState.identity != null && participantViewState.identity!!.endsWith(", 2")) {
                    interviewerParticipantController.renderAsInterviewer(
                        this@GroupVideoCallActivity,
                        participantViewState.identity,
                        participantViewState.screenTrack,
                        participantViewState.videoTrack,
                        participantViewState.isMuted,
                        participantViewState.isMirrored,
                        participantViewState.profile_pic
                    )
                    binding.vvInterviewer.visible()
                    binding.tvEmployerrejoin.gone()
                    // The interviewer is shown separately, so it is taken out of the thumbnail list
                    try {
                        // The cast and removal act on the list held by the state object itself. If
                        // the match was the only entry, the grid gets null instead. If the cast or
                        // removal fails, the error is logged and the full list, interviewer
                        // included, is shown.
                        val mutableThumbnails = connectedThumbnails as MutableList<ParticipantViewState>
                        if (mutableThumbnails.size == 1) {
                            participantThumbnails = null
                            break
                        }
                        mutableThumbnails.removeAt(i)
                        participantThumbnails = mutableThumbnails.toList()
                        break
                    } catch (e: Exception) {
                        e.printStackTrace()
                        break
                    }
                }
            }
        }
        // The rejoin label is shown by the participant-disconnected observer. While it stays
        // visible, every state update redraws the interviewer tile as a muted placeholder with the
        // employer's name and picture and no tracks.
        if (binding.tvEmployerrejoin.visibility == View.VISIBLE) {
            interviewerParticipantController.renderAsInterviewer(
                    this@GroupVideoCallActivity,
                    employerName,
                    null,
                    null,
                    true,
                    false,
                    employerProfilePicture
            )
        }

        // Passing null clears the adapter, and the grid is hidden when there is nothing to show.
        participantAdapter.submitList(participantThumbnails)
        if (!participantThumbnails.isNullOrEmpty()) {
            binding.rvCandidatesList.visible()
        } else {
            binding.rvCandidatesList.gone()
        }

        if (!participantThumbnails.isNullOrEmpty()) {
            // The badge shows one more than the thumbnail count; for example, 3 thumbnails show
            // "4".
            binding.tvCandidateCountBadge.text = "" + (participantThumbnails.size + 1)
            binding.tvCandidateCountBadge.visible()
            binding.ivTotalCandidates.visible()
        } else {
            binding.tvCandidateCountBadge.text = "1"
            // With no thumbnails the badge text is reset to "1". It is hidden only for non-group
            // calls; in a group call it stays visible.
            if (groupId == 0) {
                binding.tvCandidateCountBadge.gone()
                binding.ivTotalCandidates.gone()
            }
        }
    }

    private fun setupThumbnailRecyclerView() {
        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.spanSizeLookup = onSpanSizeLookup
        binding.rvCandidatesList.layoutManager = gridLayoutManager
        participantAdapter = ParticipantAdapter()
        // Events raised by thumbnail view holders go to RoomViewModel unchanged, observed for this
        // activity's lifecycle.
        participantAdapter.viewHolderEvents.observe(this) { viewEvent ->
            roomViewModel.processInput(viewEvent)
        }
        binding.rvCandidatesList.adapter = participantAdapter
    }

    /**
     * Only asks the view model to disconnect; the screen closes when endCall runs, which is from
     * endCallObserver or a permission denial.
     */
    private fun disconnectButtonClick() {
        roomViewModel.processInput(RoomViewEvent.Disconnect)
    }

    /**
     * The toggle button, the stub view inside the candidate tile and the switch-camera button are
     * passed with the event, so the view model updates them itself.
     */
    private fun toggleLocalVideo() {
        roomViewModel.processInput(
                RoomViewEvent.ToggleLocalVideo(
                        binding.iToggleVideoCall,
                        binding.vvCandidate.findViewById(R.id.stub),
                        binding.ivSwitchCamera
                )
        )
    }

    private fun toggleLocalAudio() {
        roomViewModel.processInput(
                RoomViewEvent.ToggleLocalAudio(
                        binding.ivMuteUnmuteCall,
                        binding.vvCandidate.findViewById(R.id.ripple)
                )
        )
    }

    private fun switchCamera() {
        roomViewModel.processInput(RoomViewEvent.SwitchCamera)
    }

    private fun initializeUI() {
        binding.tvInterviewForLabel.text = jobTitle
        binding.ivDeviceSelected.setOnClickListener {
            displayAudioDeviceList()
        }
        // The tap does nothing unless AudioSwitch lists a Speakerphone. Otherwise it alternates
        // between selecting and activating the speakerphone and deactivating AudioSwitch entirely,
        // and swaps the button icon to match.
        binding.ivLoudSpeakerToggle.setOnClickListener {
            if (audioSwitch.availableAudioDevices.isNotEmpty()) {
                val loudSpeaker = audioSwitch.availableAudioDevices.firstOrNull { it is AudioDevice.Speakerphone }
                if (loudSpeaker != null) {
                    if (isLoudSpeakerSelected) {
                        isLoudSpeakerSelected = false
                        audioSwitch.deactivate()
                        binding.ivLoudSpeakerToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_speaker_off))
                    } else {
                        audioSwitch.selectDevice(loudSpeaker)
                        audioSwitch.activate()
                        isLoudSpeakerSelected = true
                        binding.ivLoudSpeakerToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_speaker_on))
                    }
                }
            }
        }
    }

    /**
     * On API 31 and up, AudioSwitch needs the Bluetooth scan and connect runtime permissions, so
     * starting it is left to permissionlistener; below that it starts at once.
     */
    private fun setupAudioSwitch() {
        if (Build.VERSION.SDK_INT >= 31)
            TedPermission.Builder()
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(resources.getString(R.string.permission_denied_alert_message))
                    .setPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                    .setDeniedCloseButtonText(getString(R.string.permission_denied_button_close))
                    .setGotoSettingButtonText(getString(R.string.permission_denied_button_settings))
                    .check()
        else {
            // This runs on every device-list change that comes with a selection. It picks the
            // first entry, in list order, that is a Bluetooth headset, wired headset or
            // speakerphone, skipping earpieces. Example: [Earpiece, WiredHeadset, Speakerphone]
            // selects WiredHeadset. If only an earpiece is listed, AudioSwitch's own choice
            // stands.
            audioSwitch.start { audioDevices, audioDevice ->
                if (audioDevice != null && audioDevices.isNotEmpty()) {
                    for (i in audioDevices.indices) {
                        when (audioDevices[i]) {
                            is AudioDevice.BluetoothHeadset -> {
                                audioSwitch.selectDevice(audioDevices[i])
                                audioSwitch.activate()
                                roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioDevices[i]))
                                break
                            }
                            is AudioDevice.WiredHeadset -> {
                                audioSwitch.selectDevice(audioDevices[i])
                                audioSwitch.activate()
                                roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioDevices[i]))
                                break
                            }
                            is AudioDevice.Speakerphone -> {
                                audioSwitch.selectDevice(audioDevices[i])
                                audioSwitch.activate()
                                roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioDevices[i]))

                                break
                            }
                            is AudioDevice.Earpiece -> {}
                        }
                    }
                    // Logs the device AudioSwitch reported in the callback, not the one the loop
                    // may have just selected.
                    Timber.e("selectedAudioDevice.name : ${audioDevice.name}")
                }
            }

            // The same selection is applied once right away to whatever AudioSwitch already lists,
            // without waiting for a change callback.
            if (audioSwitch.availableAudioDevices.isNotEmpty()) {
                for (i in audioSwitch.availableAudioDevices.indices) {
                    when (audioSwitch.availableAudioDevices[i]) {
                        is AudioDevice.BluetoothHeadset -> {
                            audioSwitch.selectDevice(audioSwitch.availableAudioDevices[i])
                            audioSwitch.activate()
                            roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioSwitch.availableAudioDevices[i]))
                            break
                        }
                        is AudioDevice.WiredHeadset -> {
                            audioSwitch.selectDevice(audioSwitch.availableAudioDevices[i])
                            audioSwitch.activate()
                            roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioSwitch.availableAudioDevices[i]))
                            break
                        }
                        is AudioDevice.Speakerphone -> {
                            audioSwitch.selectDevice(audioSwitch.availableAudioDevices[i])
                            audioSwitch.activate()
                            roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioSwitch.availableAudioDevices[i]))
                            break
                        }
                        is AudioDevice.Earpiece -> {}
                    }
                }
            }
        }
    }

    /**
     * Once the permission is granted, the start callback selects, activates and reports the pick,
     * and the pass that follows does the same once right away.
     */
    var permissionlistener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted() {
            audioSwitch.start { audioDevices, audioDevice ->
                if (audioDevice != null && audioDevices.isNotEmpty()) {
                    for (i in audioDevices.indices) {

                        when (audioDevices[i]) {
                            is AudioDevice.BluetoothHeadset -> {
                                audioSwitch.selectDevice(audioDevices[i])
                                audioSwitch.activate()
                                roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioDevices[i]))
                                break
                            }

                            is AudioDevice.WiredHeadset -> {
                                audioSwitch.selectDevice(audioDevices[i])
                                audioSwitch.activate()
                                roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioDevices[i]))

                                break
                            }

                            is AudioDevice.Speakerphone -> {
                                audioSwitch.selectDevice(audioDevices[i])
                                audioSwitch.activate()
                                roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioDevices[i]))

                                break
                            }
                            is AudioDevice.Earpiece -> {}
                        }
                    }
                    Timber.e("selectedAudioDevice.name : ${audioDevice.name}")
                }

            }

            if (audioSwitch.availableAudioDevices.isNotEmpty()) {
                for (i in audioSwitch.availableAudioDevices.indices) {
                    when (audioSwitch.availableAudioDevices[i]) {
                        is AudioDevice.BluetoothHeadset -> {
                            audioSwitch.selectDevice(audioSwitch.availableAudioDevices[i])
                            audioSwitch.activate()
                            roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioSwitch.availableAudioDevices[i]))
                            break
                        }
                        is AudioDevice.WiredHeadset -> {
                            audioSwitch.selectDevice(audioSwitch.availableAudioDevices[i])
                            audioSwitch.activate()
                            roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioSwitch.availableAudioDevices[i]))

                            break
                        }
                        is AudioDevice.Speakerphone -> {
                            audioSwitch.selectDevice(audioSwitch.availableAudioDevices[i])
                            audioSwitch.activate()
                            roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(audioSwitch.availableAudioDevices[i]))
                            break
                        }
                        is AudioDevice.Earpiece -> {}

                    }
                }
            }
        }

        // When permission is denied, AudioSwitch is never started, so no automatic selection runs,
        // and the device list stays as AudioSwitch reports it without start.
        override fun onPermissionDenied(deniedPermissions: List<String>) {}
    }

    /**
     * A null or unrecognised device shows the same volume icon as the speakerphone.
     */
    private fun updateAudioDeviceIcon(selectedAudioDevice: AudioDevice?) {
        val audioDeviceMenuIcon = when (selectedAudioDevice) {
            is AudioDevice.BluetoothHeadset -> {
                R.drawable.ic_bluetooth_white_24dp
            }
            is AudioDevice.WiredHeadset -> {
                R.drawable.ic_headset_mic_white_24dp
            }
            is AudioDevice.Speakerphone -> {
                R.drawable.ic_volume_up_white_24dp
            }
            is AudioDevice.Earpiece -> {
                R.drawable.ic_phonelink_ring_white_24dp
            }
            else -> {
                R.drawable.ic_volume_up_white_24dp
            }
        }

        binding.ivDeviceSelected.setImageDrawable(
                ContextCompat.getDrawable(this, audioDeviceMenuIcon)
        )
    }

    private fun setupObservers() {
        // When the socket reports that the call ended, the screen shows a toast, returns RESULT_OK
        // with the refresh flag set to true so the caller can reload its list, and finishes.
        groupInterviewViewModel.get_interviewCallEndedObserver().observe(this) {
            try {
                Toast.makeText(this, resources.getString(R.string.interview_ended_by_employer), Toast.LENGTH_SHORT).show()
                val returnIntent = Intent()
                returnIntent.putExtra(EXTRA_KEY_REFRESH_ACCEPTED_INTERVIEWS_LIST, true)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The emitted value is passed through with the mute button and ripple view, so the view
        // model applies the mute requested by the employer to local audio.
        groupInterviewViewModel.get_muteCandidateObserver().observe(this) {
            roomViewModel.processInput(
                    RoomViewEvent.ToggleLocalAudioByEmp(
                            it,
                            binding.ivMuteUnmuteCall,
                            binding.vvCandidate.findViewById(R.id.ripple)
                    )
            )
        }

        // LOADING changes nothing. SUCCESS shows the first entry's duration in minutes, then adds
        // every entry, in order, to RoomViewModel's accepted-candidate list after the employer
        // entry added in onCreate.
        groupInterviewViewModel.get_acceptedCandidateList().observe(this) { response ->
            when (response!!.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    response.data?.data?.let {
                        if (it.isNotEmpty()) {
                            binding.tvJobTitle.text = "| ${it[0].duration} ${resources.getString(R.string.min)}"
                        }
                    }
                    val candidateCount = response.data?.data?.size!!
                    for (i in 0 until candidateCount) {
                        roomViewModel.setAcceptedCandidateList(response.data!!.data!![i])
                    }
                }
                Status.ERROR -> {
                    // A missing error message is passed on as an empty string.
                    ApiUtil.manageApiErrorR(response.message ?: "", this, this)
                }
            }
        }

        roomViewModel.endCallObserver.observe(this) {
            endCall()
        }

        roomViewModel.callJoinObserver.observe(this) { name ->
            Toast.makeText(this, resources.getString(R.string.candidate_joined_the_call, name), Toast.LENGTH_SHORT).show()
        }

        // Identities are read as a name followed by a comma-separated suffix. For example, "name,
        // 3" leaves and the toast shows "name". An identity ending in ", 2" instead resets the
        // interviewer tile to the employer placeholder and shows the rejoin label, which
        // renderThumbnails hides again once that identity reappears.
        roomViewModel.participantsDisconnectedObserver.observe(this) { identity ->
            if (!identity.endsWith(", 2")) {
                Toast.makeText(this, resources.getString(R.string.candidate_left_the_call, identity.substringBefore(",")), Toast.LENGTH_SHORT).show()
            } else {
                interviewerParticipantController.renderAsInterviewer(
                        this@GroupVideoCallActivity,
                        employerName,
                        null,
                        null,
                        true,
                        false,
                        employerProfilePicture
                )
                binding.tvEmployerrejoin.visible()
            }
        }

    }

    /**
     * The disconnect is sent over the socket only when a user id is stored. The screen finishes
     * either way, unless the emit itself throws, in which case the error is only logged.
     */
    private fun endCall() {
        try {
            val userId = Prefs.getStringValues(this, "id")
            if (!userId.isNullOrEmpty()) {
                groupInterviewViewModel.emitDisconnectInterviewCall(userId, applicationId.toString())
            }
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Yes sends the Disconnect event; Cancel has no listener and only closes the dialog.
     */
    private fun showDisconnectCallAlert() {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setMessage(resources.getString(R.string.do_you_want_to_disconnect_the_call))
                    .setPositiveButton(resources.getString(R.string.yes)) { dialog, id ->
                        disconnectButtonClick()
                        dialog.dismiss()
                    }
                    .setNegativeButton(resources.getString(R.string.cancel), null)
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the accepted candidates for this job and group in the stored language, and the
     * result arrives through the observer set up in setupObservers. When offline it shows the
     * lost-connection dialog with this activity as callback, and since noInternetCallbackValue is
     * empty, nothing follows from that dialog.
     */
    private fun getAcceptedCandidates() {
        if (CheckNetworkConnection.hasNetworkAvailable(this)) {
            val args = mutableMapOf<String, String>()
            args["language_id"] = Prefs.getIntValues(this, "language_id").toString()
            args["job_id"] = jobId.toString()
            args["group_id"] = groupId.toString()
            groupInterviewViewModel.getAcceptedCandidateList(token, args)
        } else {
            Utilities.showInternetConnectionLostDialog(this, this)
        }
    }


    /**
     * These keys link getStartIntent to the lazy reads and the extras lookups in onCreate, so a
     * key renamed here changes both sides together.
     */
    companion object {
        private const val TAG = "GroupVideoCallActivity"
        private const val EXTRA_KEY_ROOM_NAME = "EXTRA_KEY_ROOM_NAME"
        private const val EXTRA_KEY_JOB_ID = "EXTRA_KEY_JOB_ID"
        private const val EXTRA_KEY_APPLICATION_ID = "EXTRA_KEY_APPLICATION_ID"
        private const val EXTRA_KEY_ACCESS_TOKEN = "EXTRA_KEY_ACCESS_TOKEN"
        /**
         * Public so the calling screen can read the refresh flag from the returned result.
         */
        const val EXTRA_KEY_REFRESH_ACCEPTED_INTERVIEWS_LIST = "EXTRA_KEY_REFRESH_ACCEPTED_INTERVIEWS_LIST"
        private const val EXTRA_KEY_JOB_TITLE = "EXTRA_KEY_JOB_TITLE"
        private const val EXTRA_KEY_EMPLOYER_PROFILE_PICTURE = "EXTRA_KEY_EMPLOYER_PROFILE_PICTURE"
        private const val EXTRA_KEY_EMPLOYER_NAME = "EXTRA_KEY_EMPLOYER_NAME"
        private const val EXTRA_KEY_GROUP_ID = "EXTRA_KEY_GROUP_ID"

        /**
         * Builds the launch intent with every extra this activity reads; a value left out here
         * reaches the activity as 0 or an empty string.
         */
        fun getStartIntent(
                context: Context,
                roomName: String,
                accessToken: String,
                jobId: Int,
                applicationId: Int,
                jobTitle: String,
                employerProfilePicture: String,
                employerName: String,
                groupId: Int
        ): Intent {
            return Intent(context, GroupVideoCallActivity::class.java).apply {
                putExtra(EXTRA_KEY_ROOM_NAME, roomName)
                putExtra(EXTRA_KEY_ACCESS_TOKEN, accessToken)
                putExtra(EXTRA_KEY_JOB_ID, jobId)
                putExtra(EXTRA_KEY_APPLICATION_ID, applicationId)
                putExtra(EXTRA_KEY_JOB_TITLE, jobTitle)
                putExtra(EXTRA_KEY_EMPLOYER_PROFILE_PICTURE, employerProfilePicture)
                putExtra(EXTRA_KEY_EMPLOYER_NAME, employerName)
                putExtra(EXTRA_KEY_GROUP_ID, groupId)
            }
        }
    }

    /**
     * Left empty, so the lost-connection dialog's callback has no effect on this screen.
     */
    override fun noInternetCallbackValue(value: Int) {

    }

}
