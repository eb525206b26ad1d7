package app.eltator

object PrimaryDecoder : Function1<u7.m, MostBoughtIdsQuery.Primary?> {
    override fun invoke(reader: u7.m): MostBoughtIdsQuery.Primary {
      return reader.run {
        val typename = c(MostBoughtIdsQuery.Primary.FIELDS[0])!!
        // productId is read without !!, so a missing id stays null.
        val productId = c(MostBoughtIdsQuery.Primary.FIELDS[1])
        MostBoughtIdsQuery.Primary(typename = typename, productId = productId)
      }
    }
}
