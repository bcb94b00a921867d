/*
 * Turns OCR text from a screenshot into a What/When/Where summary, followed by the cleaned lines.
 * Keyword regexes tag lines as dates, actions, locations, venues, bare addresses or on-screen
 * noise. structure then picks one line for each field and uses scoreWhat only when no line holds
 * an action word.
 */
package com.melroza.app.data

object ScreenshotAdminParser {
  private val dateLike = Regex(
    pattern = "\\b(today|tomorrow|next week|mon(day)?|tue(sday)?|wed(nesday)?|thu(rsday)?|fri(day)?|sat(urday)?|sun(day)?|\\d{1,2}[/-]\\d{1,2}([/-]\\d{2,4})?|\\d{1,2}\\s+(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec)[a-z]*|\\d{1,2}:\\d{2}\\s*(am|pm)?|\\d{1,2}\\s*(am|pm))\\b",
    options = setOf(RegexOption.IGNORE_CASE)
  )

  private val actionLike = Regex(
    pattern = "\\b(appointment|booking|deadline|due|return|reply|submit|payment|invoice|prescription|renewal|expires|mot|insurance|rsvp|parcel|delivery|refund|form|upload|verify|id|bring|collect|pickup|pick up|dentist|doctor|meeting|ticket)\\b",
    options = setOf(RegexOption.IGNORE_CASE)
  )

  private val locationLike = Regex(
    pattern = "\\b(at|in|near|room|suite|floor|street|road|avenue|lane|centre|center|clinic|hospital|school|station|airport|postcode|[A-Z]{1,2}\\d[A-Z\\d]?\\s*\\d[A-Z]{2})\\b",
    options = setOf(RegexOption.IGNORE_CASE)
  )

  private val venueLike = Regex(
    pattern = "\\b(clinic|hospital|school|station|airport|centre|center|surgery|dentist|doctor|room|suite|office|reception|department|court|hall|venue|restaurant|hotel)\\b",
    options = setOf(RegexOption.IGNORE_CASE)
  )

  private val addressOnlyLike = Regex(
    pattern = "^\\d+\\s+.+\\b(street|road|avenue|lane|drive|close|way|court|place)\\b|^[A-Z]{1,2}\\d[A-Z\\d]?\\s*\\d[A-Z]{2}$",
    options = setOf(RegexOption.IGNORE_CASE)
  )

  private val noiseLike = Regex(
    pattern = "\\b(wifi|battery|screenshot|share|copy|http|www\\.|\\.com|privacy policy|terms|menu|search|home|back|cancel|ok|close|settings)\\b",
    options = setOf(RegexOption.IGNORE_CASE)
  )

  fun structure(rawText: String): String {
    // Cleaning trims each line, collapses inner whitespace, drops lines under three characters or
    // containing a noise word, and keeps only the first of any duplicates.
    val lines = rawText
      .lines()
      .map { it.trim().replace("\\s+".toRegex(), " ") }
      .filter { it.length >= 3 && !noiseLike.containsMatchIn(it) }
      .distinct()

    if (lines.isEmpty()) {
      return rawText.trim()
    }

    // An action keyword decides What first; otherwise the line with the best scoreWhat wins, and
    // the earliest line wins a tie.
    val whatIndex = lines
      .indexOfFirst { actionLike.containsMatchIn(it) }
      .takeIf { it >= 0 }
      ?: lines
        .mapIndexed { index, line -> index to line }
        .maxByOrNull { (_, line) -> scoreWhat(line) }
        ?.first
      ?: 0

    val what = lines[whatIndex]
    val whenLine = lines.firstOrNull { dateLike.containsMatchIn(it) }
    val whenIndex = lines.indexOfFirst { dateLike.containsMatchIn(it) }

    // Context starts one line before the earlier of What and When; for example, What at 3 and When
    // at 5 give 2, while index 0 stays 0.
    val contextStart = listOf(whatIndex, whenIndex)
      .filter { it >= 0 }
      .minOrNull()
      ?.minus(1)
      ?.coerceAtLeast(0)
      ?: whatIndex

    val contextLines = lines.drop(contextStart)
    // Venue words take priority over broader location words, and the What line is skipped. Bare
    // street addresses and postcodes are excluded only from the fallback.
    val whereLine = contextLines.firstOrNull {
      it != what && venueLike.containsMatchIn(it)
    } ?: contextLines.firstOrNull {
      it != what && locationLike.containsMatchIn(it) && !addressOnlyLike.containsMatchIn(it)
    }

    return buildString {
      appendLine("Screenshot admin capture")
      appendLine("What: ${what.take(180)}")
      if (!whenLine.isNullOrBlank()) appendLine("When: ${whenLine.take(160)}")
      if (!whereLine.isNullOrBlank()) appendLine("Where: ${whereLine.take(160)}")
      appendLine()
      append("Original text:")
      appendLine()
      append(lines.take(20).joinToString("\n"))
    }.trim()
  }

  /**
   * Length counts up to 80, plus 12 for a date and 8 for a location word; for example, a
   * 100-character line with a time and no location word scores 92.
   */
  private fun scoreWhat(line: String): Int {
    var score = line.length.coerceAtMost(80)
    if (dateLike.containsMatchIn(line)) score += 12
    if (locationLike.containsMatchIn(line)) score += 8
    return score
  }
}
