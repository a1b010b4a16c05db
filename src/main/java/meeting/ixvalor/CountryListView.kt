/*
 * The picker lazily lays out one full-width text row for each country string. A tap anywhere on a
 * row, including its padding, passes that row's string to the caller.
 */
package meeting.ixvalor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The dial-in screen's country picker: one row a country; a tap reports it through onCountrySelected. */
@Composable
fun CountryListView(countries: List<String>, onCountrySelected: (String) -> Unit) {
    // The list is capped at 400 dp, so a long list scrolls inside that height.
    LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp)) {
        // No key is given, so rows are identified by position, and duplicate names are allowed.
        items(countries) { country ->
            Text(
                text = country,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCountrySelected(country) }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp
            )
        }
    }
}
