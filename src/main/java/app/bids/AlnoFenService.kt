package app.bids

/** The signed-in customer's auction bids, each with its product (RemoteAlnoFenService). */
interface AlnoFenService {
    suspend fun getAlnoFen(): List<UserBid>
}
