package app.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.venn.core.SelectionStore
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * The ShopifySessionStore class is responsible for securely storing and retrieving session-related
 * information using Android's EncryptedSharedPreferences.
 *
 * @param context The application context used to access encrypted shared preferences.
 * @property encryptedPrefs An instance of EncryptedSharedPreferences used to securely store data.
 */
class ShopifySessionStore @Throws(IOException::class, GeneralSecurityException::class) constructor(
  context: Context,
) : SelectionStore {
  /**
   * Key names use deterministic AES256-SIV so the same name always maps to the same entry; values
   * use AES256-GCM. The master key is created in the Android Keystore on first use. Any
   * IOException or GeneralSecurityException from create propagates out of the constructor.
   */
  private val encryptedPrefs =
    EncryptedSharedPreferences.create(
      "shopify_encrypted_data",
      MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
      context,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

  /** The encrypted preferences themselves, which the log-in and sign-up steps write to. */
  val preferences: SharedPreferences get() = encryptedPrefs

  /**
   * Retrieves the Shopify access token stored in secure encrypted shared preferences.
   *
   * @return The Shopify access token as a String, or null if it is not found.
   */
  fun getAccessToken() = encryptedPrefs.getString("customerShopifyAccessToken", null)

  /**
   * Retrieves the username stored in the encrypted preferences.
   *
   * @return The username as a [String], or null if the username is not found in preferences.
   */
  fun getUsername() = encryptedPrefs.getString("username", null)

  /**
   * Retrieves the set of purchased products stored in the encrypted shared preferences.
   *
   * @return A set of purchased product IDs as strings, or null if no purchases are stored.
   */
  override fun getSelectedIds() = encryptedPrefs.getStringSet("purchaseHistory", null)

  /**
   * Updates the set of products that have been purchased in the encrypted shared preferences.
   *
   * @param set The set of product IDs to be merged with the existing set of purchased products.
   */
  override fun setSelectedIds(set: Set<String>) {
    // The emptySet default means a first call starts from nothing instead of null.
    val purchasedIds = encryptedPrefs.getStringSet("purchaseHistory", emptySet())
    // The plus operator builds a new set, leaving the instance returned by getStringSet
    // unmodified. Duplicate IDs collapse, and no ID is ever removed, so the history only grows.
    val updatedSet = purchasedIds + set

    with(encryptedPrefs.edit()) {
      putStringSet("purchaseHistory", updatedSet)
      // apply commits in memory now and writes to disk in the background, reporting no failure.
      apply()
    }
  }

  /**
   * Checks whether a Shopify access token is stored.
   *
   * @return Returns true if the access token is neither null nor empty.
   */
  override fun isSelectionActive() = !getAccessToken().isNullOrEmpty()

  /**
   * Retrieves the customer ID from the encrypted shared preferences.
   *
   * @return The customer ID as a string, or null if it is not found.
   */
  override fun getSelectionKey() = encryptedPrefs.getString("customerId", null)
}
