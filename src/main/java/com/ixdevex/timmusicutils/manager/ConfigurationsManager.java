/*
 * Turns a server configuration response into stored settings, and builds profile URLs from the
 * templates it stored. manageAppConfs writes integer settings, and manageMessages writes flags,
 * numbers, strings and URL templates. Both write into the shared EncryptedPreferences singleton,
 * and some flag messages go to the TimMusicConfiguration singleton instead. getProfileUrl and
 * getProfileUrlNoJoin read the "profile_url*" templates that manageMessages saves from
 * "disclaimer" messages. They then fill in the session's encoded username or a partner, plus the
 * JWT from SessionManager. Until manageMessages has stored a template, both builders work on the
 * empty default.
 */
package com.ixdevex.timmusicutils.manager;

import android.text.TextUtils;

import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.entity.response.configuration.AppConf;
import com.ixdevex.timmusicutils.entity.response.configuration.ConfigurationResponse;
import com.ixdevex.timmusicutils.entity.response.configuration.Message;
import com.ixdevex.utilities.logs.CustomLog;

import app.prefs.EncryptedPreferences;

/**
 * All members are static and keep no state of their own, so every setting lives in the preference
 * and configuration singletons.
 */
public class ConfigurationsManager {

	
	/**
	 * Used only as the log tag when a message value cannot be read in manageMessages.
	 */
	private static final String TAG = ConfigurationsManager.class.getSimpleName();

	
	/**
	 * Builds the logged-in user's profile URL from the stored template. A true preprodEnabled
	 * reads "profile_url_preprod", otherwise "profile_url". Example: template "x/#01#/#02#" with
	 * encoded username "abc" and token "t1" gives "x/abc/t1". String.replace swaps every
	 * occurrence, not just the first. The result is "" when there is no user info or either value
	 * is empty. It is also "" when no template has been stored yet, since the default is "".
	 */
	public static String getProfileUrl (boolean preprodEnabled){
		String profileUrl ;
		if (preprodEnabled){
			profileUrl = EncryptedPreferences.getInstance().getStringWithDefault("profile_url_preprod", "");
		}else{
			profileUrl = EncryptedPreferences.getInstance().getStringWithDefault("profile_url", "");
		}
		// The session is checked after the template is read, so a missing user ends the call
		// before any substitution.
		SessionManager sessionManager = SessionManager.getInstance();
		UserInfoDB userInfoDB = sessionManager.getUserInfo();
		if  ( userInfoDB == null){
			return "";
		}
		String msisdnEncoded = userInfoDB.getEncodedUsernameForProfile();
		String jwt =  sessionManager.getJWTToken();
		
		// Both values are required: returning "" avoids a URL that keeps a raw placeholder or
		// lacks one credential.
		if  (TextUtils.isEmpty(msisdnEncoded)  ||  TextUtils.isEmpty(jwt)){
			return "";
		}
		// #01# is the encoded username placeholder, #02# the JWT token placeholder
		profileUrl =profileUrl.replace("#01#", msisdnEncoded);  
		profileUrl =profileUrl.replace("#02#", jwt); 
		return profileUrl;
	}
	
	/**
	 * Variant for a user without a joined profile. The caller's partner value fills #01# and the
	 * JWT fills #02#, using the "profile_url_nojoin" or "profile_url_nojoin_preprod" template.
	 * Unlike getProfileUrl there is no user-info or emptiness check. String.replace throws
	 * NullPointerException when its replacement is null, so partner and the session token must be
	 * non-null here.
	 */
	public static String getProfileUrlNoJoin (boolean preprodEnabled, String partner){
		String profileUrl ;
		if (preprodEnabled){
			profileUrl = EncryptedPreferences.getInstance().getStringWithDefault("profile_url_nojoin_preprod", "");
		}else{
			profileUrl = EncryptedPreferences.getInstance().getStringWithDefault("profile_url_nojoin", "");
		}

		String jwt =  SessionManager.getInstance().getJWTToken();
		
		// An empty partner simply removes the placeholder, because only null is rejected by
		// replace.
		profileUrl =profileUrl.replace("#01#", partner);  
		profileUrl =profileUrl.replace("#02#", jwt); 
		return profileUrl;
	}
	
		
	/**
	 * Copies each recognised AppConf integer into EncryptedPreferences. result itself must be
	 * non-null because it is dereferenced straight away. Entries with a null or unknown id are
	 * skipped without logging, and a stored value is changed only when its id appears in the
	 * response.
	 */
	public static void manageAppConfs(ConfigurationResponse result) {
		// A null list leaves every previously stored value untouched, so old settings survive a
		// response without appConfs.
		if (result.getAppConfs()!=null){
			for (AppConf appConf : result.getAppConfs()){
				// Ids are compared case-sensitively with equals, in order. The ids tested are all
				// distinct, so at most one branch fires per entry.
				if (appConf.getId()!=null && appConf.getId().equals("expirycache.days")){
					EncryptedPreferences.getInstance().putInt("cache_expiry_days", appConf.getValue());	
				}else
					if (appConf.getId()!=null && appConf.getId().equals("expirymsisdn.days")){
						// The same preference is also written by manageMessages from an
						// "expirymsisdn.days" flag. Whichever method runs later decides the stored
						// value. The same holds for history.limit, queue.maxSize, the song.*
						// counts and the pager and mix limits.
						EncryptedPreferences.getInstance().putInt("msisdn_expiredays", appConf.getValue());	
					}else
						if (appConf.getId()!=null && appConf.getId().equals("song.monthWarningCount")){
							EncryptedPreferences.getInstance().putInt("song.monthWarningCount", appConf.getValue());	
						}else
							if (appConf.getId()!=null && appConf.getId().equals("song.firstWarningCount")){
								EncryptedPreferences.getInstance().putInt("song.firstWarningCount", appConf.getValue());	
							}else
								if (appConf.getId()!=null && appConf.getId().equals("song.ratingCount")){
									// The preference key differs from the configuration id
									// ("song.ratingCount" becomes "ratinglimit"). Readers must use
									// the key, not the id.
									EncryptedPreferences.getInstance().putInt("ratinglimit", appConf.getValue());	
								}else
									if (appConf.getId()!=null && appConf.getId().equals("song.timeLimit")){
										EncryptedPreferences.getInstance().putInt("song.timeLimit", appConf.getValue());	
									}else
										if (appConf.getId()!=null && appConf.getId().equals("history.limit")){
											EncryptedPreferences.getInstance().putInt("history.limit", appConf.getValue());	
										}else
											if (appConf.getId()!=null && appConf.getId().equals("queue.maxSize")){
												// The id is "queue.maxSize" but the key is
												// "queue.maxsize" in lower case. The same key is
												// used in manageMessages, so both paths update one
												// setting.
												EncryptedPreferences.getInstance().putInt("queue.maxsize", appConf.getValue());	
											}else
												if (appConf.getId()!=null && appConf.getId().equals("limit.horizontalLimit")){
													// The limit.* ids map to keys with an underscore
													// prefix, e.g. "limit.pagerLimit" becomes
													// "limit_pager".
													EncryptedPreferences.getInstance().putInt("limit_horizontal", appConf.getValue());
												}else
													if (appConf.getId()!=null && appConf.getId().equals("mix.autoplay.limit")){
														EncryptedPreferences.getInstance().putInt("autoplay_limit", appConf.getValue());
													}else
														if (appConf.getId()!=null && appConf.getId().equals("limit.pagerLimit")){
															EncryptedPreferences.getInstance().putInt("limit_pager", appConf.getValue());
														}else
															if (appConf.getId()!=null && appConf.getId().equals("limit.mixLimit")){
																EncryptedPreferences.getInstance().putInt("limit_mix", appConf.getValue());
															}else
																if (appConf.getId()!=null && appConf.getId().equals("limit.genericRail")){
																	EncryptedPreferences.getInstance().putInt("limit_genericRail", appConf.getValue());
																}else
																	if (appConf.getId()!=null && appConf.getId().equals("silver.skip.track.limit")){
																		EncryptedPreferences.getInstance().putInt("limit_silver_skip", appConf.getValue());
																	}else
																		if (appConf.getId()!=null && appConf.getId().equals("login.light.max.days")){
																			// The login limits are stored under camel-case keys,
																			// e.g. "login.light.max.days" becomes
																			// "lightMaxDays".
																			EncryptedPreferences.getInstance().putInt("lightMaxDays", appConf.getValue());
																		}else
																			if (appConf.getId()!=null && appConf.getId().equals("login.strong.max.days")){
																				EncryptedPreferences.getInstance().putInt("strongMaxDays", appConf.getValue());
																			}else
																				if (appConf.getId()!=null && appConf.getId().equals("login.light.counter1")){
																					EncryptedPreferences.getInstance().putInt("lightCounter1", appConf.getValue());
																				}else
																					if (appConf.getId()!=null && appConf.getId().equals("login.light.counter2")){
																						EncryptedPreferences.getInstance().putInt("lightCounter2", appConf.getValue());
																					}else
																						if (appConf.getId()!=null && appConf.getId().equals("player.lock.duration")){
																							EncryptedPreferences.getInstance().putInt("playerLockDuration", appConf.getValue());
																						}else
																							if (appConf.getId()!=null && appConf.getId().equals("player.lock.period")){
																								EncryptedPreferences.getInstance().putInt("playerLockPeriod", appConf.getValue());
																							}else
																								if (appConf.getId()!=null && appConf.getId().equals("reset.queue.silver")){
																									// Kept as an int rather than a boolean, so readers
																									// must compare the number, not call a boolean
																									// getter.
																									EncryptedPreferences.getInstance().putInt("prefs_remote_silver_force_player_queue_reset", appConf.getValue());
																								}else
																									if (appConf.getId()!=null && appConf.getId().equals("reccomandation.limit")){
																										// The three "reccomandation" ids are stored under
																										// identical keys, spelled exactly as received.
																										EncryptedPreferences.getInstance().putInt("reccomandation.limit", appConf.getValue());
																									}else
																										if (appConf.getId()!=null && appConf.getId().equals("reccomandation.mix.limit")){
																											EncryptedPreferences.getInstance().putInt("reccomandation.mix.limit", appConf.getValue());
																										}else
																											if (appConf.getId()!=null && appConf.getId().equals("reccomandation.song.limit")){
																												EncryptedPreferences.getInstance().putInt("reccomandation.song.limit", appConf.getValue());
																											}
			}
		}	
	}


	/**
	 * Applies configuration messages by type. A "flag" type covers feature switches, numeric
	 * limits and code lists. A "disclaimer" type covers URLs, service ids and web menu settings.
	 * Any other type or a null type is ignored, and the type and id are matched case-sensitively.
	 * A message with a null text is skipped for every id, so the earlier setting is kept. result
	 * must be non-null.
	 */
	public static void manageMessages(ConfigurationResponse result) {
		if (result.getMessages()!=null){
			for (Message message : result.getMessages()){
				if (message.getType()!=null && message.getType().equals("flag")){
					if (message.getId()!=null && message.getId().equals("cta.aom.isenabled")){
						if  (message.getMessage()!=null ){
							// Boolean.valueOf returns true only for "true" in any letter case, so
							// "1" or "yes" switches the feature off rather than failing.
							TimMusicConfiguration.getInstance().setAomTokenEnabled( (Boolean.valueOf(message.getMessage())));
						}
					}else 
					if (message.getId()!=null && message.getId().equals("regex.apn.ip")){
						if  (message.getMessage()!=null ){
							// The regular expression is stored as text with no compile check.
							TimMusicConfiguration.getInstance().setRegexApnIp(message.getMessage());
						}
					}else 
					if (message.getId()!=null && message.getId().equals("share.flag")){
						if  (message.getMessage()!=null ){
							TimMusicConfiguration.getInstance().setShareAvailable( (Boolean.valueOf(message.getMessage())));
						}
					}else 
					if (message.getId()!=null && message.getId().equals("login.autologinmode")){
						// Only "http" or "https" is accepted, in any case, and it is stored in
						// lower case. For example "HTTPS" becomes "https", while "ftp" is ignored
						// and the earlier protocol stays.
						if  (message.getMessage()!=null &&  ("http".equals(message.getMessage().toLowerCase()) ||  "https".equals(message.getMessage().toLowerCase()) ) ){
							TimMusicConfiguration.getInstance().setAutologinProtocol(message.getMessage().toLowerCase());
						}
					}else 
						if (message.getId()!=null && message.getId().equals("expirymsisdn.days")){
							if  (message.getMessage()!=null ){
								// Integer.parseInt does not trim, so "30" stores 30 while "30 " or
								// "" throws. The catch logs the error and leaves the previous
								// preference in place, and the remaining messages still run.
								try{
									int expiryDays = Integer.parseInt(message.getMessage());
									EncryptedPreferences.getInstance().putInt("msisdn_expiredays", expiryDays);	
								}catch (NumberFormatException e){
									CustomLog.d(TAG, "Error reading conf expirymsisdn.days", e);
								}
							}
						}else 
							if (message.getId()!=null && message.getId().equals("history.limit")){
								if  (message.getMessage()!=null ){
									try{
										int historyLimit = Integer.parseInt(message.getMessage());
										EncryptedPreferences.getInstance().putInt("history.limit", historyLimit);	
									}catch (NumberFormatException e){
										CustomLog.d(TAG, "Error reading conf history.limit", e);
									}
								}
							}else 
								if (message.getId()!=null && message.getId().equals("queue.maxSize")){
									if  (message.getMessage()!=null ){
										try{
											int queueSize = Integer.parseInt(message.getMessage());
											EncryptedPreferences.getInstance().putInt("queue.maxsize", queueSize);	
										}catch (NumberFormatException e){
											CustomLog.d(TAG, "Error reading conf queue.maxSize", e);
										}
									}
								}else 
									if (message.getId()!=null && message.getId().equals("song.monthWarningCount")){
										if  (message.getMessage()!=null ){
											try{
												// A failed parse here only skips this one setting.
												// The loop keeps going because the exception is
												// caught per message.
												int warningCounterForRating = Integer.parseInt(message.getMessage());
												EncryptedPreferences.getInstance().putInt("song.monthWarningCount", warningCounterForRating);	
											}catch (NumberFormatException e){
												CustomLog.d(TAG, "Error reading conf song.monthWarningCount", e);
											}
										}
									}else 
										if (message.getId()!=null && message.getId().equals("song.firstWarningCount")){
											if  (message.getMessage()!=null ){
												try{
													int warningCounterForRating = Integer.parseInt(message.getMessage());
													EncryptedPreferences.getInstance().putInt("song.firstWarningCount", warningCounterForRating);	
												}catch (NumberFormatException e){
													CustomLog.d(TAG, "Error reading conf song.firstWarningCount", e);
												}
											}
										}else 
											if (message.getId()!=null && message.getId().equals("song.ratingCount")){
												if  (message.getMessage()!=null ){
													try{
														int ratingCount = Integer.parseInt(message.getMessage());
														EncryptedPreferences.getInstance().putInt("ratinglimit", ratingCount);	
													}catch (NumberFormatException e){
														CustomLog.d(TAG, "Error reading conf song.ratingCount", e);
													}
												}
											}else 
												if (message.getId()!=null && message.getId().equals("song.timeLimit")){
													if  (message.getMessage()!=null ){
														try{
															int ratingTimeLimit = Integer.parseInt(message.getMessage());
															EncryptedPreferences.getInstance().putInt("song.timeLimit", ratingTimeLimit);	
														}catch (NumberFormatException e){
															CustomLog.d(TAG, "Error reading conf song.timeLimit", e);
														}
													}
												}else 

													if (message.getId()!=null && message.getId().equals("paysubscription.visible")){
														if  (message.getMessage()!=null ){
															try {
																// Boolean.valueOf never throws on text, so the broad
																// catch only covers the preference write. Any text
																// other than "true" stores false.
																EncryptedPreferences.getInstance().putBoolean("paysubscription.visible", Boolean.valueOf(message.getMessage()));
															} catch (Throwable e) {
																CustomLog.d(TAG, "Error reading conf paysubscription.visible", e);
															}
														}
													}else 
														if (message.getId()!=null && message.getId().equals("profile.visible")){
															if  (message.getMessage()!=null ){
																try {
																	EncryptedPreferences.getInstance().putBoolean("profile.visible", Boolean.valueOf(message.getMessage()));
																} catch (Throwable e) {
																	CustomLog.d(TAG, "Error reading conf profile.visible", e);
																}
															}
														}else 
															if (message.getId()!=null && message.getId().equals("limit.pagerLimit")){
																if  (message.getMessage()!=null ){
																	try{
																		// Same integer key as the limit.pagerLimit app conf;
																		// the later of the two writes wins.
																		int limit_pager = Integer.parseInt(message.getMessage());
																		EncryptedPreferences.getInstance().putInt("limit_pager", limit_pager);	
																	}catch (NumberFormatException e){
																		CustomLog.d(TAG, "Error reading conf limit.pagerLimit", e);
																	}
																}
															}else 
																if (message.getId()!=null && message.getId().equals("limit.mixLimit")){
																	if  (message.getMessage()!=null ){
																		try{
																			int limit_mix = Integer.parseInt(message.getMessage());
																			EncryptedPreferences.getInstance().putInt("limit_mix", limit_mix);	
																		}catch (NumberFormatException e){
																			CustomLog.d(TAG, "Error reading conf limit.mixLimit", e);
																		}
																	}
																}else 
																	if (message.getId()!=null && message.getId().equals("md.code.lock.block")){
																		if  (message.getMessage()!=null ){
																			try{
																				// The status code list is stored verbatim with
																				// putString2, with no splitting or number parsing at
																				// this point.
																				String lockStatusCodesforbidden = message.getMessage();
																				EncryptedPreferences.getInstance().putString2( "lock_forbidden_status_codes", lockStatusCodesforbidden);	
																			}catch (NumberFormatException e){
																				CustomLog.d(TAG, "Error reading conf md.code.lock.block", e);
																			}
																		}
																	}else 
																		if (message.getId()!=null && message.getId().equals("sim.networkcode.tim")){
																			if  (message.getMessage()!=null ){
																				try{
																					String networkCodes = message.getMessage();
																					// The id "sim.networkcode.tim" is stored under the
																					// key "sim.tim.operator.name". Readers must use that
																					// key.
																					EncryptedPreferences.getInstance().putString2( "sim.tim.operator.name", networkCodes);	
																				}catch (NumberFormatException e){
																					CustomLog.d(TAG, "Error reading conf sim.networkcode.tim", e);
																				}
																			}
																		}	
				}else 
					if (message.getType()!=null && message.getType().equals("disclaimer")){
						// Assistance links come from "disclaimer" messages. The id spelling
						// "assistence" must match the server exactly, while the stored key uses
						// "assistance". A tier suffix picks the key: platinum, gold or silver, or
						// none for the general link.
						if (message.getId()!=null && message.getId().equals("assistence.url")){
							if  (message.getMessage()!=null ){
								try {
									String assistance_url= message.getMessage();
									EncryptedPreferences.getInstance().putString2("assistance_url", assistance_url);
								} catch (Throwable e) {
									CustomLog.d(TAG, "Error reading assistence.url", e);
								}
							}	
						}else 
							if (message.getId()!=null && message.getId().equals("assistence.url.platinum")){
								if  (message.getMessage()!=null ){
									try {
										String assistance_url= message.getMessage();
										EncryptedPreferences.getInstance().putString2("assistance_platinum_url", assistance_url);
									} catch (Throwable e) {
										CustomLog.d(TAG, "Error reading assistence.url.platinum", e);
									}
								}	
							}else 
								if (message.getId()!=null && message.getId().equals("assistence.url.gold")){
									if  (message.getMessage()!=null ){
										try {
											String assistance_url= message.getMessage();
											EncryptedPreferences.getInstance().putString2("assistance_gold_url", assistance_url);
										} catch (Throwable e) {
											CustomLog.d(TAG, "Error reading assistence.url.gold", e);
										}
									}	
								}else 
									if (message.getId()!=null && message.getId().equals("assistence.url.silver")){
										if  (message.getMessage()!=null ){
											try {
												String assistance_url= message.getMessage();
												EncryptedPreferences.getInstance().putString2("assistance_silver_url", assistance_url);
											} catch (Throwable e) {
												CustomLog.d(TAG, "Error reading assistence.url.silver", e);
											}
										}	
									}else 
										if (message.getId()!=null && message.getId().equals("profile.url")){
											// These four profile templates are the values
											// getProfileUrl and getProfileUrlNoJoin later read.
											// They keep their #01# and #02# placeholders until
											// those methods replace them.
											if  (message.getMessage()!=null ){
												try {
													String profile_url= message.getMessage();
													EncryptedPreferences.getInstance().putString2("profile_url", profile_url);
												} catch (Throwable e) {
													CustomLog.d(TAG, "Error reading profile.url", e);
												}
											}	
										}else 
											if (message.getId()!=null && message.getId().equals("profile.url.preprod")){
												if  (message.getMessage()!=null ){
													try {
														String profile_url= message.getMessage();
														EncryptedPreferences.getInstance().putString2("profile_url_preprod", profile_url);
													} catch (Throwable e) {
														CustomLog.d(TAG, "Error reading profile.url.preprod", e);
													}
												}	
											}else 
												if (message.getId()!=null && message.getId().equals("profile.url.nojoin")){
													if  (message.getMessage()!=null ){
														try {
															String profile_url= message.getMessage();
															EncryptedPreferences.getInstance().putString2("profile_url_nojoin", profile_url);
														} catch (Throwable e) {
															CustomLog.d(TAG, "Error reading profile.url.nojoin", e);
														}
													}	
												}else 
													if (message.getId()!=null && message.getId().equals("profile.url.nojoin.preprod")){
														if  (message.getMessage()!=null ){
															try {
																String profile_url= message.getMessage();
																EncryptedPreferences.getInstance().putString2("profile_url_nojoin_preprod", profile_url);
															} catch (Throwable e) {
																CustomLog.d(TAG, "Error reading profile.url.nojoin.preprod", e);
															}
														}	
													}else 
														if (message.getId()!=null && message.getId().equals("tam.service.tim")){
															if  (message.getMessage()!=null ){
																try {
																	String tam_service_id_tim= message.getMessage();
																	EncryptedPreferences.getInstance().putString2("tam_service_id_tim", tam_service_id_tim);
																} catch (Throwable e) {
																	CustomLog.d(TAG, "Error reading tam.service.tim", e);
																}
															}	
														}else 
															if (message.getId()!=null && message.getId().equals("tam.service.aom")){
																if  (message.getMessage()!=null ){
																	try {
																		String tam_service_id_aom= message.getMessage();
																		EncryptedPreferences.getInstance().putString2("tam_service_id_aom", tam_service_id_aom);
																	} catch (Throwable e) {
																		CustomLog.d(TAG, "Error reading tam.service.aom", e);
																	}
																}	
															}else 
																if (message.getId()!=null && message.getId().equals("tam.service.unknown")){
																	if  (message.getMessage()!=null ){
																		try {
																			String tam_service_unknown = message.getMessage();
																			EncryptedPreferences.getInstance().putString2("tam_service_id_unknown", tam_service_unknown);
																		} catch (Throwable e) {
																			CustomLog.d(TAG, "Error reading tam.service.unknown", e);
																		}
																	}
																}else 
																	if (message.getId()!=null && message.getId().equals("menu.web.webViewEnabled")){
																		// Stored as a boolean: only "true" in any case turns
																		// the web menu view on.
																		if  (message.getMessage()!=null ){
																			try {
																				boolean menu_web_webViewEnabled = Boolean.valueOf(message.getMessage());
																				EncryptedPreferences.getInstance().putBoolean("menu_web_webViewEnabled", menu_web_webViewEnabled);
																			} catch (Throwable e) {
																				CustomLog.d(TAG, "Error reading menu.web.webViewEnabled", e);
																			}
																		}
																	}else 
																		if (message.getId()!=null && message.getId().equals("menu.web.webViewProfile")){
																			// The profile, title and URL for the web menu are
																			// stored as raw strings. None is checked against
																			// menu_web_webViewEnabled here.
																			if  (message.getMessage()!=null ){
																				try {
																					String menu_web_webViewProfile = message.getMessage();
																					EncryptedPreferences.getInstance().putString2("menu_web_webViewProfile", menu_web_webViewProfile);
																				} catch (Throwable e) {
																					CustomLog.d(TAG, "Error reading menu.web.webViewProfile", e);
																				}
																			}
																		}else 
																			if (message.getId()!=null && message.getId().equals("menu.web.webViewTitle")){
																				if  (message.getMessage()!=null ){
																					try {
																						String menu_web_webViewTitle= message.getMessage();
																						EncryptedPreferences.getInstance().putString2("menu_web_webViewTitle", menu_web_webViewTitle);
																					} catch (Throwable e) {
																						CustomLog.d(TAG, "Error reading menu.web.webViewTitle", e);
																					}
																				}	
																			}else 
																				if (message.getId()!=null && message.getId().equals("menu.web.webViewURL")){
																					if  (message.getMessage()!=null ){
																						try {
																							String menu_web_webViewURL= message.getMessage();
																							EncryptedPreferences.getInstance().putString2("menu_web_webViewURL", menu_web_webViewURL);
																						} catch (Throwable e) {
																							CustomLog.d(TAG, "Error reading menu.web.webViewURL", e);
																						}
																					}	
																				}else 
																					if (message.getId()!=null && message.getId().equals("upselling.web.enabled")){
																						// Like the other boolean flags, any text other than
																						// "true" stores false, not an error.
																						if  (message.getMessage()!=null ){
																							try {
																								boolean upselling_web_enabled = Boolean.valueOf(message.getMessage());
																								EncryptedPreferences.getInstance().putBoolean("upselling_web_enabled", upselling_web_enabled);
																							} catch (Throwable e) {
																								CustomLog.d(TAG, "Error reading upselling.web.enabled", e);
																							}
																						}
																					}else 
																						if (message.getId()!=null && message.getId().equals("upselling.web.url")){
																							// The upselling URL is stored verbatim. A null text
																							// skips this write and keeps the old URL.
																							if  (message.getMessage()!=null ){
																								try {
																									String upselling_web_url= message.getMessage();
																									EncryptedPreferences.getInstance().putString2("upselling_web_url", upselling_web_url);
																								} catch (Throwable e) {
																									CustomLog.d(TAG, "Error reading upselling.web.url", e);
																								}
																							}
																						}
					}				
			}
		}			
	}

}
