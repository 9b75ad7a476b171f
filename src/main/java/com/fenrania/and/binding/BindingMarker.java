package com.fenrania.and.binding;

import androidx.databinding.Generated;

@Generated
public class BindingMarker {
}
