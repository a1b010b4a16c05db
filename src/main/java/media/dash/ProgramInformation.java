package media.dash;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;

import java.util.Objects;

@UnstableApi
public final class ProgramInformation {
    @Nullable
    public final String title;
    @Nullable
    public final String source;
    @Nullable
    public final String copyright;
    @Nullable
    public final String moreInformationURL;
    @Nullable
    public final String language;

    public ProgramInformation(@Nullable String title, @Nullable String source, @Nullable String copyright, @Nullable String moreInformationURL, @Nullable String language) {
        this.title = title;
        this.source = source;
        this.copyright = copyright;
        this.moreInformationURL = moreInformationURL;
        this.language = language;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramInformation)) {
            return false;
        }
        ProgramInformation programInformation = (ProgramInformation) obj;
        // Objects.equals makes a null field equal only to a null field in the other instance.
        return Objects.equals(this.title, programInformation.title) && Objects.equals(this.source, programInformation.source) && Objects.equals(this.copyright, programInformation.copyright) && Objects.equals(this.moreInformationURL, programInformation.moreInformationURL) && Objects.equals(this.language, programInformation.language);
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // The hash starts at 527 and folds each field in order as h * 31 + fieldHash, a null
        // counting as 0, with int arithmetic wrapping on overflow. Example: with only the title
        // set, the result is (527 + titleHash) * 31^4.
        int hashCode = (527 + (title != null ? title.hashCode() : 0)) * 31;
        String source = this.source;
        int hashCode2 = (hashCode + (source != null ? source.hashCode() : 0)) * 31;
        String copyright = this.copyright;
        int hashCode3 = (hashCode2 + (copyright != null ? copyright.hashCode() : 0)) * 31;
        String moreInformationURL = this.moreInformationURL;
        int hashCode4 = (hashCode3 + (moreInformationURL != null ? moreInformationURL.hashCode() : 0)) * 31;
        String language = this.language;
        return hashCode4 + (language != null ? language.hashCode() : 0);
    }
}
